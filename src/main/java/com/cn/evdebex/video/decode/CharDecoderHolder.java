/*
 * Lazily builds one CharDecoder from the given chars on first request; synchronization makes
 * concurrent callers share that single instance.
 */
package com.cn.evdebex.video.decode;

class CharDecoderHolder
{
    
    private final char[] chars;
    
    private CharDecoder decoder;
    
    CharDecoderHolder(char[] chars)
    {
        this.chars = chars;
    }
    
    public synchronized CharDecoder getDecoder()
    {
        if (decoder == null)
        {
            decoder = new CharDecoder(chars);
        }
        return decoder;
    }
}
