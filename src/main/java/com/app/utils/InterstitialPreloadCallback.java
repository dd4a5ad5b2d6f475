/*
 * Stores a loaded interstitial in AppConstants.interstitialAd and retries failed loads after a
 * delay. The retry count lives on the owning AdManager, so the count is shared by every callback
 * of that owner.
 */
package com.app.utils;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.consent.PostedAction;

public final class InterstitialPreloadCallback extends InterstitialAdLoadCallback {

    public final AdManager owner;

    public InterstitialPreloadCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AppConstants.interstitialAd = ad;
        owner.retryCount = 0;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        // retryCount counts failures since the last success: at 0 and 1 a PostedAction is posted
        // 5000 ms later and the count rises; the third failure in a row clears the slot and stops;
        // a success resets the count to 0.
        if (owner.retryCount < 2) {
            new Handler().postDelayed(new PostedAction(this, 1), 5000L);
            owner.retryCount++;
        } else {
            AppConstants.interstitialAd = null;
        }
    }
}
