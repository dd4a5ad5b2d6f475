// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (e40): a provider JsonHttpClient builds from others.
package com.google.android.gms.internal.ads;

public class e40 {
    public e40(om1 p1, Object p2, Object p3, om1 p4, om1 p5, Object p6, int kind) {
    }
}
