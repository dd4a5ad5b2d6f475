/*
 * Keeps AppConstants.rewardedAd matching the latest rewarded load: the slot holds the ad on
 * success and is set to null on failure, so callers treat null as not ready.
 */
package com.app.utils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public RewardedLoadCallback(AdManager owner) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppConstants.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        AppConstants.rewardedAd = rewardedAd;
    }
}
