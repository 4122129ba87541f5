/*
 * Decodes a downloaded screenshot and puts it into the owning detail view at its position, but
 * only if the file exists directly inside this app's screenshot folder under external storage.
 */
package com.cn.evdebex.video.detail;

import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.cn.evdebex.video.download.Constants;
import com.cn.evdebex.video.util.BitmapUtils;

import java.io.File;

class LoadImageTask implements Runnable {
     LoadImageTask(ImageLoadCallback aImageLoadCallback, File aFile, int aPosition) {
        this.owner = aImageLoadCallback;
        this.file = aFile;
        this.index = aPosition;
    }

    @Override
    public void run() {
        String dir = Environment.getExternalStorageDirectory() + "/" + Constants.ROOT_DIR + owner.owner.appInfo.id;
        // The parent path must equal the built string exactly, so a null file, or a file in a
        // subfolder or elsewhere, is skipped silently.
        if (file != null && file.exists() && dir.equals(file.getParent())) {
            Drawable image = BitmapUtils.loadDrawable(owner.owner.context, file.getAbsolutePath());
            // A failed decode leaves that screenshot slot unchanged.
            if(image != null) {
                owner.owner.setScreenshot(image, index);
            }
        }

    }

    final ImageLoadCallback owner;
    final File file;
    final int index;
}
