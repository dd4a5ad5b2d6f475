/*
 * Sends full-screen ad events back to the AdManager request that loaded the ad. kind 0 means
 * callback is an InterstitialLoadCallback and any other kind means an AppOpenLoadCallback, so kind
 * and callback type must match. Dismissal reports onAction with the request's id and key in both
 * branches.
 */
package com.app.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdLoadCallback callback;
    /**
     * Chooses the branch in both overrides: 0 for an interstitial, anything else for an app-open
     * ad.
     */
    public final int kind;

    public FullScreenCallback(AdLoadCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                InterstitialLoadCallback cb = (InterstitialLoadCallback) callback;
                cb.owner.callback.onAction(cb.requestId, cb.key);
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                AppOpenLoadCallback cb = (AppOpenLoadCallback) callback;
                cb.owner.callback.onAction(cb.requestId, cb.key);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialLoadCallback cb = (InterstitialLoadCallback) callback;

                // An interstitial that was meant to show on load falls back to
                // showFallbackInterstitial; otherwise the caller continues through onAction.
                if (cb.showOnLoad) {
                    cb.owner.showFallbackInterstitial(cb.requestId, cb.key);
                } else {
                    cb.owner.callback.onAction(cb.requestId, cb.key);
                }
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                AppOpenLoadCallback cb = (AppOpenLoadCallback) callback;
                // App-open show failures take the same path as app-open load failures.
                cb.owner.onAppOpenFailed(cb.requestId, cb.key);
                break;
            }
        }
    }
}
