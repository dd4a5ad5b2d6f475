/*
 * Loads and shows a Google interstitial for an AdManager request. Once loaded, it dismisses the
 * loading dialog and attaches a FullScreenCallback of kind 0, so close and show-failure events
 * come back here. It then shows the ad on activityContext, which must be an Activity.
 */
package com.app.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager owner;
    public final int requestId;
    public final String key;
    /**
     * When true, a failure hands off to showFallbackInterstitial instead of ending the request;
     * FullScreenCallback also reads it on a show failure.
     */
    public final boolean showOnLoad;
    public final Context activityContext;

    public InterstitialLoadCallback(AdManager adManager, int requestId, String key, boolean showImmediately, Context context) {
        this.owner = adManager;
        this.requestId = requestId;
        this.key = key;
        this.showOnLoad = showImmediately;
        this.activityContext = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (showOnLoad) {
            // The loading dialog is not dismissed on this path.
            owner.showFallbackInterstitial(requestId, key);
        } else {
            AdManager.dismissDialog(owner.loadingDialog);
            owner.callback.onAction(requestId, key);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdManager.dismissDialog(owner.loadingDialog);
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
        interstitialAd.show((Activity) activityContext);
    }
}
