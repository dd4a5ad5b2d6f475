/*
 * Receives a bitmap from Glide, writes it as a PNG into the app's external cache under the given
 * file name, and then shares that file as image/png.
 */
package app.wallpaper.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;

public final class CacheBitmapTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    public final String fileName;

    public CacheBitmapTarget(Wallpaper4KDetailsActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        activity.getClass();
        File cachedFile;
        try {
            cachedFile = new File(activity.getExternalCacheDir(), fileName);
            FileOutputStream outputStream = new FileOutputStream(cachedFile);
            // A file of the same name is overwritten, and because PNG is lossless the quality
            // value of 100 does not change the output.
            resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            activity.utils.logError("Wallpaper4KDetailsActivity", "saveBitmapToCache", e.toString());
            // Setting cachedFile to null on an IOException is what skips the share below, so a
            // failed write is only logged.
            cachedFile = null;
        }
        if (cachedFile != null) {
            activity.shareImageFile(cachedFile, "image/png");
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
