// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (vg0): a provider JsonHttpClient builds.
package com.google.android.gms.internal.ads;

public class vg0 {
    public vg0(Object source, int kind, Object extra) {
    }
}
