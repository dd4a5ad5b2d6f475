// Stand-in for the Google Mobile Ads SDK's AdListener: told whether a banner or native ad loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
