/*
 * Watches a banner AdView placed inside a LinearLayout container. A load makes the container
 * visible. A failure destroys and removes the AdView, hides the container and sets
 * AppConstants.bannerFailed. It then asks the AdManager for another banner in the same placeholder
 * and container.
 */
package com.app.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class GoogleBannerAdListener extends AdListener {

    public final AdManager owner;
    public final LinearLayout container;
    public final String placement;
    public final AdView adView;
    public final FrameLayout placeholder;

    public GoogleBannerAdListener(AdManager owner, LinearLayout container, String placement, AdView adView, FrameLayout placeholder) {
        this.owner = owner;
        this.container = container;
        this.placement = placement;
        this.adView = adView;
        this.placeholder = placeholder;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The failed AdView is destroyed and detached first, so a replacement banner does not end
        // up next to a dead view in the container.
        adView.destroy();
        container.removeView(adView);

        container.setVisibility(View.GONE);

        AppConstants.bannerFailed = true;

        // A set fallbackId sends the retry back through loadBanner; with none, loadFallbackBanner
        // takes over.
        if (AppConstants.fallbackId != null) {
            owner.loadBanner(placeholder, container, placement);
        } else {
            owner.loadFallbackBanner(placeholder, container, placement);
        }
    }
}
