/* Stand-in for the video-ad SDK's CacheHelper (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.data;

public class CacheHelper {
}
