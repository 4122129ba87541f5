/*
 * Turns each finished screenshot download into a LoadImageTask posted to the supplied Handler, so
 * decoding and display run on that Handler's thread rather than on the download callback's thread.
 */
package com.cn.evdebex.video.detail;

import android.os.Handler;

import com.cn.evdebex.video.loader.DownloadListener;

import java.io.File;

class ImageLoadCallback implements DownloadListener {
     ImageLoadCallback(AppDetailView appDetailView, Handler handler) {
        this.owner = appDetailView;
        this.handler = handler;
    }

    @Override
    public void onDownloaded(int position, File picFile) {
        handler.post(new LoadImageTask(this, picFile, position));
    }

    final AppDetailView owner;
    final Handler handler;
}
