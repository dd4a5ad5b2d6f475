package app.wallpaper.detail;

import android.view.View;

import com.app.utils.AdManager;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;

import model.WallpaperItem;
import request.ResultFuture;
import util.TaskExecutor;

/**
 * Click handler shared by the detail screen buttons; action picks the button's behaviour.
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
        TaskExecutor resultExecutor = com.bumptech.glide.c.f;
        TaskExecutor fileExecutor = com.bumptech.glide.c.g;
        int action = this.action;
        Wallpaper4KDetailsActivity activity = this.activity;
        switch (action) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = activity.bottomSheet;
                // State 4 is collapsed and 3 is expanded, so each tap toggles the bottom sheet.
                if (bottomSheetBehavior.L == 4) {
                    bottomSheetBehavior.k(3);
                    break;
                } else {
                    bottomSheetBehavior.k(4);
                    break;
                }
            }
            case 1: {
                BottomSheetBehavior bottomSheetBehavior2 = activity.bottomSheet;
                if (bottomSheetBehavior2.L == 4) {
                    bottomSheetBehavior2.k(3);
                    break;
                } else {
                    bottomSheetBehavior2.k(4);
                    break;
                }
            }
            case 2: {
                activity.utils.getClass();
                if (AdManager.isAllowed(activity)) {
                    // Type 1 items need a rewarded ad first unless isLocked is already set.
                    if (activity.wallpaperType != 1 || activity.isLocked) {
                        activity.applyWallpaper();
                    } else {
                        activity.utils.showRewardAd(activity.position, "reward");
                    }
                }
                break;
            }
            case 3: {
                activity.utils.getClass();
                if (AdManager.isAllowed(activity)) {
                    activity.sendStatCount(activity.position, "share");
                    if (((WallpaperItem) activity.imageList.get(activity.position)).type.equals("image")) {
                        // Static images are cached as image_<position>.png, so a repeat share
                        // reuses the file without reloading.
                        String key = androidx.activity.result.a_2.k(new StringBuilder("image_"), activity.position, ".png");
                        File file = new File(activity.getExternalCacheDir(), key);
                        if (file.exists()) {
                            activity.shareImageFile(file, "image/png");
                        } else {
                            String url = activity.imageUrl;
                            com.bumptech.glide.p_2 imageRequest = com.bumptech.glide.b_2.b(activity).c(activity).c().G(url);
                            imageRequest.D(new CacheBitmapTarget(activity, key), null, imageRequest, resultExecutor);
                        }
                    } else {
                        String url = activity.imageUrl;
                        // For GIFs the cache key is the last URL segment after '/', matching the
                        // name GifResultListener writes.
                        String key = url.substring(url.lastIndexOf(47) + 1);
                        File file = new File(activity.getExternalCacheDir(), key);
                        if (file.exists()) {
                            activity.shareImageFile(file, "image/gif");
                        } else {
                            String url2 = activity.imageUrl;
                            // Spaces are encoded as %20 before the URL is requested.
                            com.bumptech.glide.p_2 request = com.bumptech.glide.b_2.b(activity).c(activity).l(url2.replace(" ", "%20")).E(new GifResultListener(activity, key, 0));
                            request.getClass();
                            ResultFuture future = new ResultFuture();
                            request.D(future, future, request, fileExecutor);
                        }
                    }
                }
                break;
            }
            default: {
                activity.utils.getClass();
                if (AdManager.isAllowed(activity)) {
                    if (((WallpaperItem) activity.imageList.get(activity.position)).type.equals("image")) {
                        String url3 = activity.imageUrl;
                        com.bumptech.glide.p_2 imageRequest2 = com.bumptech.glide.b_2.b(activity).c(activity).c().G(url3);
                        imageRequest2.D(new SaveToGalleryTarget(activity, 0), null, imageRequest2, resultExecutor);
                    } else {
                        String url4 = activity.imageUrl;
                        com.bumptech.glide.p_2 gifRequest = com.bumptech.glide.b_2.b(activity).c(activity).l(url4.replace(" ", "%20")).E(new GifResultListener(activity, url4, 1));
                        gifRequest.getClass();
                        ResultFuture future2 = new ResultFuture();
                        gifRequest.D(future2, future2, gifRequest, fileExecutor);
                    }
                    // The download stat is sent as soon as the load starts, before the save has
                    // finished.
                    activity.sendStatCount(activity.position, "download");
                }
                break;
            }
        }
    }
}
