/*
 * Serves two unrelated callbacks from one class, chosen by constructor, with Object fields whose
 * meaning depends on which constructor ran. Built with an AdManager, it is a Google native ad load
 * listener that inflates layoutRes, fills the headline, body, advertiser, rating and media views,
 * and puts the result into the container. Built with the second constructor, it is a cc.a_2 whose
 * method a passes the stored values and the received value to r0_2.H.
 */
package com.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.impl.cc;
import com.applovin.impl.nh;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

public final class NativeAdViewBinder implements NativeAd.OnNativeAdLoadedListener, cc.a_2 {
    /**
     * Holds an AdManager or an s0_2.a_2 depending on constructor; context and container likewise
     * hold a Context and a FrameLayout, or two nh.f_2 values.
     */
    public final Object host;
    public final Object context;
    public final int layoutRes;
    public final Object container;

    public NativeAdViewBinder(AdManager adManager, Context context, int layoutRes, FrameLayout adContainer) {
        this.host = adManager;
        this.context = context;
        this.layoutRes = layoutRes;
        this.container = adContainer;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Context context = (Context) this.context;
        FrameLayout adContainer = (FrameLayout) this.container;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must have a NativeAdView root and the ad_* ids used below, with TextViews for
        // headline, body and advertiser, or the casts fail.
        NativeAdView nativeAdView = (NativeAdView) inflater.inflate(layoutRes, null);

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());

        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        RatingBar ratingBar = nativeAdView.findViewById(R.id.ad_rating);
        // A missing star rating hides the bar instead of showing zero stars.
        if (nativeAd.getStarRating() != null) {
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        // Set after all asset views are registered, so the ad binds to them.
        nativeAdView.setNativeAd(nativeAd);

        // Removing the old children keeps a single ad in the container when ads load again.
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }

    public NativeAdViewBinder(s0_2.a_2 callback, nh.f_2 title, nh.f_2 mediaContainer, int layoutRes) {
        this.host = callback;
        this.layoutRes = layoutRes;
        this.context = title;
        this.container = mediaContainer;
    }

    @Override
    public final void a(Object value) {
        s0_2.a_2 callback = (s0_2.a_2) this.host;
        nh.f_2 title = (nh.f_2) this.context;
        nh.f_2 mediaContainer = (nh.f_2) this.container;
        s0_2 result = (s0_2) value;
        r0_2.H(callback, layoutRes, title, mediaContainer, result);
    }
}
