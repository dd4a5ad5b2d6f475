/*
 * Reports banner load results to one of two owners, chosen by the constructor through mode. Mode 0
 * serves an AdManager slot: a load makes the FrameLayout placeholder visible, and a failure asks
 * the AdManager for a fallback banner in the same placeholder and box. Mode 1 forwards both events
 * to a di0 owner with the placement and the type string.
 */
package com.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.di0;

public final class AdViewListener extends AdListener {

    /**
     * source, container and extra have no fixed types; the callbacks cast them by mode, so they
     * must match the constructor that set mode or a ClassCastException follows.
     */
    public final Object source;
    public final ViewGroup container;
    public final String placement;
    public final Object extra;
    public final int mode;

    public AdViewListener(FrameLayout placeholder, LinearLayout box, AdManager owner, String placement) {
        this.mode = 0;
        this.source = owner;
        this.container = placeholder;
        this.placement = placement;
        this.extra = box;
    }

    public AdViewListener(di0 owner, String placement, AdView adView, String type) {
        this.mode = 1;
        this.source = owner;
        this.container = adView;
        this.placement = placement;
        this.extra = type;
    }

    @Override
    public void onAdLoaded() {
        if (mode == 0) {
            container.setVisibility(View.VISIBLE);
            return;
        }
        ((di0) this.source).Q0((AdView) container, this.placement, (String) this.extra);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        if (mode == 0) {
            AdManager mgr = (AdManager) source;
            LinearLayout box = (LinearLayout) extra;
            mgr.loadFallbackBanner((FrameLayout) this.container, box, this.placement);
        } else {
            di0 svc = (di0) source;
            svc.D1(di0.C1(err), (String) extra);
        }
    }
}
