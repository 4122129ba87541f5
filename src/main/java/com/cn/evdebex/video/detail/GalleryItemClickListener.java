/*
 * Closes the owner's full-screen gallery on any item click and shows its content again, reading
 * the package-level gallery and contentLayout fields directly, like isClosable.
 */
package com.cn.evdebex.video.detail;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
     GalleryItemClickListener(AppDetailView appDetailView) {
        this.owner = appDetailView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        if(owner.gallery.getVisibility() == View.VISIBLE)
        {
            owner.gallery.setVisibility(View.GONE);
            owner.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    final AppDetailView owner;
}
