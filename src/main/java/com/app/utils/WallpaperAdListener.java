/*
 * Either ends an interstitial request for an AdManager or opens Wallpaper4KDetailsActivity,
 * depending on how it was built. As an ad listener, a failed load, a failed display and a closed
 * ad each clear AppConstants.currentInterstitial, call onInterstitialClosed and then call onAction
 * with mode and imageType as the request id and key. As an item click listener, it stores the
 * clicked list in shared AppConstants state and starts the activity with the list, position and
 * image type.
 */
package com.app.utils;

import android.content.Context;
import android.content.Intent;

import adapter.ItemClickListener;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.List;

/**
 * Has two roles: as an ad listener owner is an AdManager, and as an item click listener owner is
 * a Context; the wrong cast fails.
 */
public final class WallpaperAdListener implements MaxAdListener, ItemClickListener {

    public Object owner;
    /**
     * Serves both as the request id passed to onAction and as the switch for which shared list
     * onItemClick fills.
     */
    public int mode;
    public String imageType;

    public WallpaperAdListener() {
        mode = 1;
    }

    public WallpaperAdListener(Object owner, String type, int mode) {
        this.owner = owner;
        this.mode = mode;
        this.imageType = type;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AppConstants.currentInterstitial = null;
        AdManager manager = (AdManager) owner;
        manager.onInterstitialClosed();
        manager.callback.onAction(mode, imageType);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AppConstants.currentInterstitial = null;
        AdManager manager = (AdManager) owner;
        manager.onInterstitialClosed();
        manager.callback.onAction(mode, imageType);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AppConstants.currentInterstitial = null;
        AdManager manager = (AdManager) owner;
        manager.onInterstitialClosed();
        manager.callback.onAction(mode, imageType);
    }

    @Override
    public final void onItemClick(List imageList, int position) {
        // Mode 1 fills wallpaperList; every other mode fills categoryImageList.
        if (mode == 1) {
            AppConstants.wallpaperList = imageList;
        } else {
            AppConstants.categoryImageList = imageList;
        }

        Context context = (Context) owner;

        Intent intent = new Intent(context, Wallpaper4KDetailsActivity.class);
        intent.putExtra("POSITION", position);
        // The list must be Serializable or this cast fails.
        intent.putExtra("array", (Serializable) imageList);
        intent.putExtra("imgType", imageType);
        safeStartActivity(context, intent);
    }

    public static void safeStartActivity(Context context, Intent intent) {
        // A fixed line is logged before the null check, so it is written even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
