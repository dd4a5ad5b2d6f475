/*
 * Receives the bitmap Glide loaded for the current wallpaper, scales it to the display size and
 * installs it through WallpaperManager. The activity's progress dialog is then dismissed, whether
 * the load or the set succeeded or failed.
 */
package app.wallpaper.detail;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import app.consent.PostedAction;

import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;

public final class WallpaperSetTarget extends CustomTarget<Bitmap> {
    public final Wallpaper4KDetailsActivity activity;
    /**
     * These are the which-wallpaper flags passed to setBitmap, and they are used only on API 24
     * and above.
     */
    public final int flags;

    public WallpaperSetTarget(Wallpaper4KDetailsActivity activity, int flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Wallpaper4KDetailsActivity ref = this.activity;

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(ref);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            ref.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            // The bitmap is stretched to the display's exact width and height without keeping its
            // aspect ratio; a 2160x3840 image on a 1080x2340 screen, for example, is scaled by 0.5
            // across and by about 0.61 down.
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, width, height, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.suggestDesiredDimensions(width, height);
                wallpaperManager.setBitmap(scaledBitmap, null, true, this.flags);
            } else {
                // Older releases use the one-argument setBitmap, which takes no flags, so the
                // chosen target is ignored there.
                wallpaperManager.setBitmap(scaledBitmap);
            }

            // The delayed action is posted only when setting succeeded, two seconds later, on a
            // Handler bound to the calling thread's looper.
            new Handler().postDelayed(new PostedAction(this, 4), 2000L);

        } catch (IOException e) {
            e.printStackTrace();
            ref.utils.logError("Wallpaper4KDetailsActivity", "setWallpaper", e.toString());
            ref.utils.showToast("Wallpaper could not be set");
        }
        if (ref.progressDialog.isShowing()) {
            ref.progressDialog.dismiss();
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
