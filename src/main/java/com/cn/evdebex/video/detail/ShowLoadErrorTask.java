/*
 * Stops the list's loading indicator if the list exists, and always shows a short toast asking the
 * user to check the network.
 */
package com.cn.evdebex.video.detail;

import android.widget.Toast;

class ShowLoadErrorTask implements Runnable
{
    final RecommendListView owner;
    ShowLoadErrorTask(RecommendListView owner)
    {
        super();
        this.owner = owner;
    }
    @Override
    public void run()
    {
        if (owner.listView != null)
        {
            owner.listView.hideLoading();
        }
        Toast.makeText(owner.context, "列表未加载成功，请检查网络！", Toast.LENGTH_SHORT).show();
    }
}
