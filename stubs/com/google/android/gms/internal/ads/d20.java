// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (d20): a component whose providers JsonHttpClient wires.
package com.google.android.gms.internal.ads;

public class d20 {
    public Object y, m0, d, A, k, C;
}
