// Stand-in for the AppLovin MAX SDK's MaxNativeAdView: only the static b(MaxNativeAd, View) the
// app's click listener calls under that short name; it does nothing here, as no native ad loads.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {

    public static void b(MaxNativeAd nativeAd, View view) {
    }
}
