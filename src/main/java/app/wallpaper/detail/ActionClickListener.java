/*
 * Handles taps on the wallpaper details screen; the integer action fixed at construction decides
 * whether a tap toggles the bottom sheet, applies the wallpaper, shares it or downloads it. Every
 * branch reads state kept on the shared Wallpaper4KDetailsActivity, such as position, imageUrl and
 * imageId, which DetailsPageChangeListener updates for the selected page. Image loads go to Glide,
 * and the callbacks in CacheBitmapTarget, SaveToGalleryTarget and GifResultListener finish the
 * share or save once the load completes.
 */
package app.wallpaper.detail;

import android.view.View;

import com.app.utils.AdManager;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;

/**
 * The action value picks a branch in onClick, and any value other than 0 to 3 falls through to the
 * download branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Wallpaper4KDetailsActivity activity;

    public ActionClickListener(Wallpaper4KDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = activity.bottomSheet;
                // Each tap toggles the bottom sheet between collapsed and expanded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                }
            }
            // Action 1 runs the same toggle as action 0.
            case 1: {
                BottomSheetBehavior bottomSheetBehavior2 = activity.bottomSheet;
                if (bottomSheetBehavior2.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                } else {
                    bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                }
            }
            case 2: {
                activity.utils.getClass();
                // The apply, share and download branches each do nothing unless
                // AdManager.isAllowed returns true for the activity.
                if (AdManager.isAllowed(activity)) {
                    // Type 1 items need a rewarded ad first unless isUnlocked is already set.
                    if (activity.wallpaperType != 1 || activity.isUnlocked) {
                        activity.applyWallpaper();
                    } else {
                        activity.utils.showRewarded(activity.position, "reward");
                    }
                }
                break;
            }
            case 3: {
                activity.utils.getClass();
                if (AdManager.isAllowed(activity)) {
                    // The share is counted before the file is found or loaded, so it is sent even
                    // when the later load or write fails.
                    activity.sendStatCount(activity.position, "share");
                    if (activity.imageList.get(activity.position).type.equals("image")) {
                        // Static images are cached as image_<id>.png, so a repeat share of the
                        // same wallpaper reuses the file without reloading.
                        String key = "image_" + activity.imageId + ".png";
                        File file = new File(activity.getExternalCacheDir(), key);
                        if (file.exists()) {
                            activity.shareImageFile(file, "image/png");
                        } else {
                            String url = activity.imageUrl;
                            com.bumptech.glide.RequestBuilder imageRequest = com.bumptech.glide.Glide.with(activity).asBitmap().load(url);
                            // On a cache miss, CacheBitmapTarget writes the bitmap under this same
                            // key and then shares it.
                            imageRequest.into(new CacheBitmapTarget(activity, key));
                        }
                    } else {
                        // Any item whose type is not exactly "image" takes this GIF path, and its
                        // cache name is the text after the last slash of the URL, so a URL ending
                        // in /dir/cat.gif is cached as cat.gif.
                        String url = activity.imageUrl;
                        String key = url.substring(url.lastIndexOf('/') + 1);
                        File file = new File(activity.getExternalCacheDir(), key);
                        if (file.exists()) {
                            activity.shareImageFile(file, "image/gif");
                        } else {
                            String url2 = activity.imageUrl;
                            // Spaces become %20 only in the download URL, while the cache name
                            // keeps the raw name; submit() starts the download, and
                            // GifResultListener with kind 0 copies the file and shares it.
                            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity).download(url2.replace(" ", "%20")).listener(new GifResultListener(activity, key, 0));
                            request.getClass();
                            request.submit();
                        }
                    }
                }
                break;
            }
            default: {
                activity.utils.getClass();
                if (AdManager.isAllowed(activity)) {
                    if (activity.imageList.get(activity.position).type.equals("image")) {
                        String url3 = activity.imageUrl;
                        com.bumptech.glide.RequestBuilder imageRequest2 = com.bumptech.glide.Glide.with(activity).asBitmap().load(url3);
                        // Mode 0 makes SaveToGalleryTarget store the bitmap as a JPEG named after
                        // the current time in milliseconds.
                        imageRequest2.into(new SaveToGalleryTarget(activity, 0));
                    } else {
                        String url4 = activity.imageUrl;
                        // GifResultListener gets the full URL here with kind 1 and takes the saved
                        // file name from its last path segment.
                        com.bumptech.glide.RequestBuilder gifRequest = com.bumptech.glide.Glide.with(activity).download(url4.replace(" ", "%20")).listener(new GifResultListener(activity, url4, 1));
                        gifRequest.getClass();
                        gifRequest.submit();
                    }
                    // The download is counted as soon as the request starts, not after the save
                    // finishes.
                    activity.sendStatCount(activity.position, "download");
                }
                break;
            }
        }
    }
}
