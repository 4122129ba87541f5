/*
 * Runnable that captures an owner, a DownloadTask and an index so the owner's dispatch call can
 * run later, for example on another thread.
 */
package com.cn.evdebex.video.download;

import com.cn.evdebex.video.data.DownloadTask;

class DispatchTask implements Runnable {

    final DownloadNotifier owner;
    final DownloadTask item;
    final int index;

    DispatchTask(DownloadNotifier owner, DownloadTask item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        owner.dispatch(item, index);
    }
}
