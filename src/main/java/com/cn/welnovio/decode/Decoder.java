package com.cn.welnovio.decode;

import java.io.UnsupportedEncodingException;
import java.nio.charset.CharacterCodingException;

/**
 * Decoder format a byte array into a String.
 */
public interface Decoder {

    /** Decode the specified byte array into a String and return it. */
    public String decode(byte[] bytes) throws UnsupportedEncodingException, CharacterCodingException;
}
