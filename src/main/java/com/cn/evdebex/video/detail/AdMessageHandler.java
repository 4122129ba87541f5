/*
 * Routes each message received on the handler's thread to the owning ad container's progress
 * update method.
 */
package com.cn.evdebex.video.detail;

import android.os.Handler;
import android.os.Message;

class AdMessageHandler extends Handler
{
    final AdContainerView owner;
    AdMessageHandler(AdContainerView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        owner.updateProgress(msg);
    }
}
