/*
 * Runs one MaxRewardedAd loaded for a position and placement. The ad is shown as soon as a load
 * finishes with isReady true. The owner's callback gets onAction when the ad is hidden or fails to
 * display. Clicks, display, and video start or completion are ignored.
 */
package com.app.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedRetryListener implements MaxRewardedAdListener {

    public final AdManager owner;
    public final MaxRewardedAd rewardedAd;
    public final int position;
    public final String placement;

    public RewardedRetryListener(AdManager owner, MaxRewardedAd rewardedAd, int position, String placement) {
        this.owner = owner;
        this.rewardedAd = rewardedAd;
        this.position = position;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // A load that is not yet ready shows nothing, and no onAction comes from this method.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // A load failure still calls onAction, so the caller carries on without a reward instead
        // of waiting.
        owner.callback.onAction(position, placement);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Closing the ad ends the flow; onAction runs whether or not a reward was granted.
        owner.callback.onAction(position, placement);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        owner.callback.onAction(position, placement);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Only this flag records the reward; onAction itself carries no reward information.
        AppConstants.rewarded = true;
    }
}
