/*
 * Maps each byte to one char and ends at the first zero byte.
 */
package com.cn.welnovio.decode;

final class ByteArrayDecoder implements Decoder {

    @Override
    public String decode(final byte [] bytes) {
        final int size = bytes.length;
        final StringBuffer buffer = new StringBuffer(size );
        for (int i=0 ; i<size ; i++) {
            if (bytes[i] == 0) break; // Stop at 0-byte
            // Masking maps negative bytes to 128–255, so -23 becomes 233.
            buffer.append((char) (bytes[i] & 0xFF));
        }
        return buffer.toString();
    }
}
