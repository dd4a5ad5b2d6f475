package app.consent;

import app.wallpaper.detail.WallpaperSetTarget;

import com.app.utils.InterstitialPreloadCallback;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

/**
 * The app's own posted work, picked by mode: 1 retries an interstitial
 * load; 2 moves the image slider to its start page; 3 follows a GIF save and has nothing left to
 * do; 4 confirms a 4K wallpaper set.
 */
public final class PostedAction implements Runnable {
    public final Object owner;
    public final int mode;

    public PostedAction(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                ((InterstitialPreloadCallback) owner).owner.loadInterstitial();
                break;
            case 2: {
                SlideImageActivity activity = (SlideImageActivity) owner;
                activity.imagePager.setCurrentItem(activity.position);
                break;
            }
            case 3:
                break;
            case 4:
                ((WallpaperSetTarget) owner).activity.utils.showToast("Wallpaper Set Successfully");
                break;
        }
    }
}
