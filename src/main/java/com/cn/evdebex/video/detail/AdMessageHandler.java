package com.cn.evdebex.video.detail;

import android.os.Handler;
import android.os.Message;

class AdMessageHandler extends Handler
{
    final AdContainerView owner;
    AdMessageHandler(AdContainerView a)
    {
        super();
        owner = a;
    }

    @Override
    public void handleMessage(Message msg)
    {
        owner.updateProgress(msg);
    }
}
