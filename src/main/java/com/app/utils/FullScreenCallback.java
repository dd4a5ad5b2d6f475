package com.app.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * kind 0 expects an InterstitialLoadCallback and any other value an AppOpenLoadCallback; a
 * mismatch fails the cast.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdLoadCallback callback;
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
                InterstitialLoadCallback interstitialCallback = (InterstitialLoadCallback) callback;
                boolean shouldShowOnLoad = interstitialCallback.showOnLoad;
                String key = interstitialCallback.key;
                int requestId = interstitialCallback.requestId;
                AdManager ownerManager = interstitialCallback.owner;

                // An ad marked to show on load tries a fallback interstitial; otherwise the caller
                // is told the ad closed, so its flow goes on.
                if (shouldShowOnLoad) {
                    ownerManager.showFallbackInterstitial(requestId, key);
                } else {
                    ownerManager.callback.onAction(requestId, key);
                }
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                AppOpenLoadCallback callback = (AppOpenLoadCallback) this.callback;
                AdManager adManager = callback.owner;
                int requestId = callback.requestId;
                String key = callback.key;
                // App open show failures use the same path as load failures.
                adManager.onAppOpenFailed(requestId, key);
                break;
            }
        }
    }
}
