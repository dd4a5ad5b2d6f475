package app.consent;

import android.widget.Toast;

import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;

/**
 * Runs after a wallpaper was set (step 0): confirms it and closes the wallpaper screen.
 */
public final class DelayedAction implements Runnable {
    public final SetAsWallpaperActivity activity;
    public final int step;

    public DelayedAction(SetAsWallpaperActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                Toast.makeText(activity, "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }
}
