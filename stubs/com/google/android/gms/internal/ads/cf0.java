// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (cf0): a provider JsonHttpClient builds from others.
package com.google.android.gms.internal.ads;

public class cf0 {
    public cf0(om1 p1, om1 p2, om1 p3, om1 p4, om1 p5, om1 p6, Object p7, Object p8, Object p9, int kind) {
    }
}
