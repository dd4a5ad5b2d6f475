package com.app.utils;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.di0;

/**
 * Listener with two modes: mode 0 serves an AdManager banner, mode 1 forwards events to a di0
 * instance.
 */
public final class AdViewListener extends AdListener {

    public final Object source;
    public final ViewGroup container;
    public final String placement;
    public final Object extra;
    public final int mode;

    /**
     * Mode 0: source is the AdManager, container the placeholder frame and extra the banner
     * LinearLayout.
     */
    public AdViewListener(FrameLayout container, LinearLayout placeholder, AdManager owner, String placement) {
        this.mode = 0;
        this.source = owner;
        this.container = container;
        this.placement = placement;
        this.extra = placeholder;
    }

    /**
     * Mode 1: container holds the AdView itself and extra holds the type string.
     */
    public AdViewListener(di0 owner, String placement, AdView adView, String type) {
        this.mode = 1;
        this.source = owner;
        this.container = adView;
        this.placement = placement;
        this.extra = type;
    }

    @Override
    public void onAdLoaded() {
        int flag = this.mode;
        ViewGroup cont = this.container;
        if (flag == 0) {
            // 0 is View.VISIBLE.
            cont.setVisibility(0);
            return;
        }
        ((di0) this.source).Q0((AdView) cont, this.placement, (String) this.extra);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        int flag = this.mode;
        Object ctx = this.extra;
        Object owner = this.source;
        if (flag == 0) {
            boolean drop = AppConstants.showExit;
            AdManager mgr = (AdManager) owner;
            LinearLayout box = (LinearLayout) ctx;
            // In mode 0 a failure always moves to the fallback banner.
            mgr.loadFallbackBanner((FrameLayout) this.container, box, this.placement);
        } else {
            di0 svc = (di0) owner;
            svc.D1(di0.C1(err), (String) ctx);
        }
    }
}
