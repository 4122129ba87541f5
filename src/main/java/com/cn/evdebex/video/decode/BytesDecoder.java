/*
 * Reads bytes as a zero-terminated string, one char per byte; anything after the first zero is
 * ignored.
 */
package com.cn.evdebex.video.decode;

/**
 * 字节数组解码器
 * 
 */
final class BytesDecoder implements StringDecoder
{
    /**
     * 逐字节转换为字符，遇到0字节结束
     * 
     * @param bytes bytes
     * @return String
     */
    @Override
    public String decode(byte[] bytes)
    {
        final int arrayLength = bytes.length;
        StringBuffer result = new StringBuffer(arrayLength);
        for (int i = 0; i < arrayLength; i++)
        {
            byte temp = bytes[i];
            if (temp == 0)
            {
                break;
            }
            else
            {
                // Masking keeps 0–255, so byte -1 gives U+00FF, not sign-extended U+FFFF.
                result.append((char) (temp & 0xFF));
            }
        }
        return result.toString();
    }
    
}
