// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (sa): device status values JsonHttpClient reads. Here every value is empty.
package com.google.android.gms.internal.ads;

public class sa {
    public Object x0() {
        return null;
    }

    public int l0() {
        return 0;
    }

    public Object i0() {
        return null;
    }

    public Object y0() {
        return null;
    }
}
