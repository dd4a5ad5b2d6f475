package app.consent;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.PinchZoom;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

import java.io.File;

import callback.ItemSelectListener;

/**
 * The app's own listener, picked by mode. 2: a Home message row, whose tap
 * opens the slider on row key. 3: what follows a slider image saved for key "save", "share",
 * "setwall" or "zoom", using the activity's savedUri.
 */
public final class ItemActionListener implements ItemSelectListener, Runnable {
    public final int mode;
    public final Object owner;
    public final String key;

    public ItemActionListener(int mode, Object owner, String key) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void selectItem(int position) {
        if (mode == 2) {
            Activity_Home.openSlide((Activity_Home) owner, position, key);
        }
    }

    @Override
    public final void run() {
        if (mode != 3) return;
        SlideImageActivity activity = (SlideImageActivity) owner;
        switch (key) {
            case "save":
                activity.utils.showSnackbar(activity.rootLayout, "Image saved");
                break;
            case "share": {
                // Other apps cannot open a file:// Uri, so the cached file is shared through the
                // app's FileProvider.
                Uri uri = FileProvider.getUriForFile(activity, "com.example.wallpapers.provider", new File(activity.savedUri.getPath()));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(share, "Share Image"));
                break;
            }
            case "setwall": {
                Intent intent = new Intent(activity, SetAsWallpaperActivity.class);
                intent.putExtra("WALLPAPER_IMAGE_URI", activity.savedUri);
                activity.startActivity(intent);
                break;
            }
            case "zoom": {
                Intent intent = new Intent(activity, PinchZoom.class);
                intent.putExtra("ZOOM_IMAGE_URI", activity.savedUri);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
