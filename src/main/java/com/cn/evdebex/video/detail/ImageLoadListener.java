/*
 * Receives download callbacks for grid icons and posts a LoadIconTask to the handler given by
 * GridAdapter. The icon update then runs on that handler's thread, not on the thread that reported
 * the download.
 */
package com.cn.evdebex.video.detail;

import android.os.Handler;

import com.cn.evdebex.video.loader.DownloadListener;

import java.io.File;

class ImageLoadListener implements DownloadListener
{
    final GridAdapter adapter;
    
    final Handler handler;
    
    ImageLoadListener(GridAdapter adapter, Handler handler)
    {
        super();
        this.adapter = adapter;
        this.handler = handler;
    }
    
    @Override
    public void onDownloaded(int position, File file)
    {
        handler.post(new LoadIconTask(this, file, position));
    }
}
