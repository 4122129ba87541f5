/*
 * Refreshes the list of a LoadRecommendTask's owner and ends its loading indicator; because it
 * changes views, it must run on the main thread.
 */
package com.cn.evdebex.video.detail;

import android.view.View;

class RefreshListTask implements Runnable
{
    final LoadRecommendTask task;
    RefreshListTask(LoadRecommendTask task)
    {
        super();
        this.task = task;
    }

    @Override
    public void run()
    {
        task.owner.listView.refreshData();
        task.owner.listView.hideLoading();

        if (task.mode == 0) // 显示列表并隐藏进度等待
        {
            task.owner.listView.setVisibility(View.VISIBLE);
            task.owner.progressContainer.setVisibility(View.GONE);
            // Set only in mode 0.
            task.owner.firstLoaded = true;
        }
    }
}
