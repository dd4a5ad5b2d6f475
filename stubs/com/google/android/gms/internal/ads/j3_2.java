// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (j3_2): a view of part of a byte array (array a, offset b, end c).
package com.google.android.gms.internal.ads;

public class j3_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public j3_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
