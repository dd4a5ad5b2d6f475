// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (y_2): the touch counts JsonHttpClient reads.
package com.google.android.gms.internal.ads;

public class y_2 {
    public Object b, c, d, e, f, g, h, i;
}
