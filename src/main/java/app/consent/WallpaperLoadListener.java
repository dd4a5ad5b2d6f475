/*
 * Glide calls onResourceReady once the bitmap is decoded, and this target only forwards it to the
 * activity it holds. onLoadCleared is empty, so clearing the request does not reset the crop view,
 * which keeps the bitmap last set.
 */
package app.consent;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the loaded image into the wallpaper screen's crop view.
 */
public final class WallpaperLoadListener extends CustomTarget<Bitmap> {
    public final SetAsWallpaperActivity activity;

    public WallpaperLoadListener(SetAsWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.cropView.setImageBitmap(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
