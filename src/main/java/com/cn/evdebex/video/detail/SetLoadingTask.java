/*
 * Runnable that puts a RecommendView into one of two states: the progress bar is shown while
 * loading, and the grid is shown otherwise, never both.
 */
package com.cn.evdebex.video.detail;

import android.view.View;

class SetLoadingTask implements Runnable
{
    final RecommendView owner;
    
    final boolean loading;
    
    SetLoadingTask(RecommendView owner, boolean loading)
    {
        super();
        this.owner = owner;
        this.loading = loading;
    }
    
    @Override
    public void run()
    {
        if (loading)
        {
            // GONE, not INVISIBLE, so the hidden view takes no layout space.
            owner.gridView.setVisibility(View.GONE);
            owner.progressBar.setVisibility(View.VISIBLE);
        }
        else
        {
            owner.gridView.setVisibility(View.VISIBLE);
            owner.progressBar.setVisibility(View.GONE);
        }
    }
}
