package com.cn.evdebex.video.decode;

import java.io.UnsupportedEncodingException;
import java.nio.charset.CharacterCodingException;

/**
 * 通过实现此接口，完成自定义的字节到String的转换
 * 
 */
public interface StringDecoder
{
    /**
     * 解码
     * 
     * @param bytes bytes
     * @return the string of bytes input
     * @throws UnsupportedEncodingException if UnsupportedEncodingException
     * @throws CharacterCodingException if CharacterCodingException
     */
    String decode(byte[] bytes)
        throws UnsupportedEncodingException, CharacterCodingException;
}
