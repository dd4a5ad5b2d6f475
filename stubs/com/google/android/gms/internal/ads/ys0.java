// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (ys0): a provider JsonHttpClient builds.
package com.google.android.gms.internal.ads;

public class ys0 {
    public ys0(Object source, int kind) {
    }
}
