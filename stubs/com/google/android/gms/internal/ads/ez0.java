// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (ez0): the configuration JsonHttpClient reads (a, b and c).
package com.google.android.gms.internal.ads;

public class ez0 {
    public Object a;
    public boolean b;
    public Object c;
}
