/*
 * Drives one AppLovin MAX interstitial for an AdManager request, showing the ad as soon as it
 * loads. A failed load, a failed display and a closed ad all end the same way. Each clears
 * AppConstants.currentInterstitial, tells the owner through onInterstitialClosed, then calls
 * owner.callback.onAction with requestId and key, so the caller resumes on any of these three
 * outcomes.
 */
package com.app.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAdListener implements MaxAdListener {
    public final AdManager owner;
    public final MaxInterstitialAd interstitial;
    public final int requestId;
    public final String key;

    public InterstitialAdListener(AdManager owner, MaxInterstitialAd interstitial, int requestId, String key) {
        this.owner = owner;
        this.interstitial = interstitial;
        this.requestId = requestId;
        this.key = key;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        interstitial.showAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Cleared before the callback runs, so code reached from onAction sees no current
        // interstitial.
        AppConstants.currentInterstitial = null;
        owner.onInterstitialClosed();
        owner.callback.onAction(requestId, key);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AppConstants.currentInterstitial = null;
        owner.onInterstitialClosed();
        owner.callback.onAction(requestId, key);
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AppConstants.currentInterstitial = null;
        owner.onInterstitialClosed();
        owner.callback.onAction(requestId, key);
    }

    @Override public final void onAdDisplayed(MaxAd ad) {}
    @Override public final void onAdClicked(MaxAd ad) {}
}
