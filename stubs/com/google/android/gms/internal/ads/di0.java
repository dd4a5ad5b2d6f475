// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (di0): the banner owner the app's AdViewListener reports to in its mode 1.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class di0 {
    public void Q0(AdView adView, String placement, String type) {
    }

    public void D1(Object error, String type) {
    }

    public static Object C1(LoadAdError error) {
        return error;
    }
}
