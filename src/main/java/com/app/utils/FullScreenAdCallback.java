/*
 * Finishes a full-screen ad for an AdManager, with mode 0 meaning rewarded and any other value
 * meaning interstitial. On dismiss or on a failed show, the shared AppConstants slot for that kind
 * is cleared and a new load is requested, so each loaded ad object is shown at most once. The
 * owner's callback then receives onAction with the stored position and placement, except when a
 * failed rewarded show moves to the fallback.
 */
package com.app.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final AdManager owner;
    public final int position;
    public final String placement;
    public final int mode;

    public FullScreenAdCallback(AdManager owner, int position, String placement, int mode) {
        this.owner = owner;
        this.position = position;
        this.placement = placement;
        this.mode = mode;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int adType = this.mode;
        String adName = placement;
        int adPos = position;
        AdManager host = owner;
        if (adType != 0) {
            // Only the dismiss path closes the progress dialog before the slot is reset; onAction
            // runs last, after the reload request.
            AdManager.dismissDialog(host.interstitialDialog);
            AppConstants.interstitialAd = null;
            host.loadInterstitial();
            host.callback.onAction(adPos, adName);
            return;
        }
        super.onAdDismissedFullScreenContent();
        AdManager.dismissDialog(host.rewardedDialog);
        AppConstants.rewardedAd = null;
        host.loadRewarded();
        host.callback.onAction(adPos, adName);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        int adType = this.mode;
        int adPos = position;
        String adName = placement;
        AdManager host = owner;
        if (adType != 0) {
            // The failed interstitial is dropped and reloaded, and the action still runs so the
            // user continues without the ad.
            AppConstants.interstitialAd = null;
            host.loadInterstitial();
            host.callback.onAction(adPos, adName);
            return;
        }
        super.onAdFailedToShowFullScreenContent(p0);
        AppConstants.rewardedAd = null;
        host.loadRewarded();
        // A failed rewarded show may still complete via showFallbackRewarded when canShowAd allows it.
        if (AppConstants.canShowAd) {
            host.showFallbackRewarded(adPos, adName);
        } else {
            host.callback.onAction(adPos, adName);
        }
    }
}
