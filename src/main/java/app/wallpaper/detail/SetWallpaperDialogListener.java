/*
 * Maps the option picked in the set-wallpaper dialog to a loadWallpaper call on the activity.
 */
package app.wallpaper.detail;

import android.content.DialogInterface;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

public final class SetWallpaperDialogListener implements DialogInterface.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public SetWallpaperDialogListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Wallpaper4KDetailsActivity detailsActivity = this.activity;
        // The progress dialog is shown before the switch, so it appears even when which is outside
        // 0 to 2 and nothing is loaded.
        detailsActivity.progressDialog.show();
        switch (which) {
            // List indexes 0, 1 and 2 map to loadWallpaper arguments 1, 2 and 3.
            case 0: {
                detailsActivity.loadWallpaper(1);
                break;
            }
            case 1: {
                detailsActivity.loadWallpaper(2);
                break;
            }
            case 2: {
                detailsActivity.loadWallpaper(3);
                break;
            }
        }
        detailsActivity.dialog.dismiss();
    }
}
