/*
 * Receives a loaded bitmap from Glide and, depending on the mode fixed at construction, either
 * saves it to storage as a JPEG or starts a wallpaper load on the activity.
 */
package app.wallpaper.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import com.bumptech.glide.request.target.CustomTarget;

public final class SaveToGalleryTarget extends CustomTarget<Bitmap> {
    public final int mode;
    public final Wallpaper4KDetailsActivity activity;

    public SaveToGalleryTarget(Wallpaper4KDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        saveToGallery(resource);

    }

    public final void saveToGallery(Bitmap bitmap) {
        Wallpaper4KDetailsActivity ref = this.activity;

        switch (mode) {
            case 0: {
                // The name is the current time in milliseconds, for example 12345.jpg, so saves
                // made at different milliseconds get different names.
                Wallpaper4KDetailsActivity.saveImageToStorage(ref, bitmap, "jpg", System.currentTimeMillis() + ".jpg");
                break;
            }
            default: {
                // Any mode other than 0 ignores the bitmap and calls loadWallpaper with 1 on API
                // 24 and above, or with 0 below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ref.loadWallpaper(1);
                } else {
                    ref.loadWallpaper(0);
                }
                break;
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
