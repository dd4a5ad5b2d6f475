/*
 * Reacts to an AppLovin MAX banner loading into an AdManager layout. A successful load makes
 * container visible, turns on auto refresh and hides placeholder. A load or display failure is
 * passed with the same views to AdManager.onBannerFailed, and the remaining banner events need no
 * action.
 */
package com.app.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MaxBannerAdListener implements MaxAdViewAdListener {
    public final AdManager owner;
    public final LinearLayout container;
    public final MaxAdView adView;
    /**
     * Hidden once a banner loads; on failure it is passed to onBannerFailed along with the other
     * views.
     */
    public final FrameLayout placeholder;

    public MaxBannerAdListener(AdManager owner, LinearLayout container, MaxAdView adView, FrameLayout placeholder) {
        this.owner = owner;
        this.container = container;
        this.adView = adView;
        this.placeholder = placeholder;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        container.setVisibility(View.VISIBLE);
        // Auto refresh starts only after a successful load.
        adView.startAutoRefresh();
        placeholder.setVisibility(View.GONE);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager.onBannerFailed(owner, adView, container, placeholder);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AdManager.onBannerFailed(owner, adView, container, placeholder);
    }

    @Override public final void onAdDisplayed(MaxAd ad) {}
    @Override public final void onAdHidden(MaxAd ad) {}
    @Override public final void onAdClicked(MaxAd ad) {}
    @Override public final void onAdCollapsed(MaxAd ad) {}
    @Override public final void onAdExpanded(MaxAd ad) {}
}
