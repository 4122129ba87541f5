/* Stand-in for the video-ad SDK's CharDecoder (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.decode;

class CharDecoder
{
    CharDecoder(char[] chars)
    {
    }
}
