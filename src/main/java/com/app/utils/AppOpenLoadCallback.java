/*
 * Receives the load result of an app-open ad for an AdManager request identified by requestId and
 * key. On success it dismisses the owner's loading dialog, stores the ad in owner.appOpenAd and
 * attaches a FullScreenCallback of kind 1, so dismissal and show failures come back through this
 * object. It then either shows the ad or reports onAction at once; a load failure goes to
 * owner.onAppOpenFailed.
 */
package com.app.utils;

import android.app.Activity;
import android.content.Context;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager owner;
    public final int requestId;
    public final String key;
    public final Context context;

    public AppOpenLoadCallback(AdManager adManager, int requestId, String key, boolean flag, Context context) {
        this.owner = adManager;
        this.requestId = requestId;
        this.key = key;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.onAppOpenFailed(requestId, key);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {

        AdManager.dismissDialog(owner.loadingDialog);
        owner.appOpenAd = appOpenAd;
        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));

        // When showing is blocked, the caller still gets onAction, so its flow is not left
        // waiting.
        if (MyApplication.canShowAppOpenAd) {
            // context must be an Activity here or the cast fails.
            owner.appOpenAd.show((Activity) context);
        } else {
            owner.callback.onAction(requestId, key);
        }
    }
}
