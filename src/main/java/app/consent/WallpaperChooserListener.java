/*
 * Answers the wallpaper target dialog: it closes the dialog, shows the progress dialog, then the
 * chosen index picks the target. Indexes 0 and 1 scale the bitmap to the screen's pixel size and
 * set it with the home-screen or lock-screen flag; 2 hands off to
 * SetAsWallpaperActivity.setWallpaper. After a successful set, a DelayedAction shows the
 * confirmation and closes the screen two seconds later.
 */
package app.consent;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;

import java.io.IOException;

/**
 * The wallpaper chooser (API 24 and up): 0 home screen, 1 lock screen, 2 both. The bitmap is
 * stretched to the screen size as SetAsWallpaperActivity.setWallpaper does, which sets both.
 */
public final class WallpaperChooserListener implements DialogInterface.OnClickListener {
    public final SetAsWallpaperActivity activity;
    public final Bitmap bitmap;

    public WallpaperChooserListener(SetAsWallpaperActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.chooserDialog.dismiss();
        activity.progressDialog.show();
        switch (which) {
            case 0:
                setWallpaper(WallpaperManager.FLAG_SYSTEM);
                break;
            case 1:
                setWallpaper(WallpaperManager.FLAG_LOCK);
                break;
            case 2:
                SetAsWallpaperActivity.setWallpaper(activity, bitmap);
                break;
        }
    }

    public final void setWallpaper(int flag) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Stretches to the exact screen width and height without keeping the aspect ratio: a
            // 1000×1000 bitmap on a 1080×2340 screen becomes 1080×2340.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, metrics.widthPixels, metrics.heightPixels, true);
            wallpaperManager.suggestDesiredDimensions(metrics.widthPixels, metrics.heightPixels);
            // The setBitmap overload that takes a flag needs API 24; the null crop rectangle means
            // the whole bitmap is used, and true allows it to be backed up.
            wallpaperManager.setBitmap(scaledBitmap, null, true, flag);
            // The confirmation and finish wait 2 s; after an IOException nothing is posted and the
            // screen stays open.
            new Handler().postDelayed(new DelayedAction(activity, 0), 2000L);
        } catch (IOException e) {
            activity.adManager.logError("SetAsWallapperActivity", "setWallpaper", e.toString());
        }
        // Reached on both the success path and the IOException path, so in either case the
        // progress dialog is dismissed before this method returns.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }
}
