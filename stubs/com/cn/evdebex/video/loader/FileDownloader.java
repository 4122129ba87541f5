/* Stand-in for the video-ad SDK's FileDownloader (the ad service is not rebuilt): reached only when an ad is served. */
package com.cn.evdebex.video.loader;

import android.content.Context;

import java.io.File;

public class FileDownloader
{
    public static FileDownloader getInstance()
    {
        return null;
    }

    public void enqueue(Context context, String url, int position, DownloadListener listener, File file)
    {
    }
}
