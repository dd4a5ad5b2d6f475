// Stand-in for the Google Mobile Ads SDK's OnAdInspectorClosedListener: told when the ad
// inspector closes.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {

    void onAdInspectorClosed(AdInspectorError adInspectorError);
}
