// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: told when a full-screen ad
// is dismissed or fails to show (never called here, as no ad loads).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
