// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (nc): view timing JsonHttpClient reads (start a, end b, last value c, ended flag d).
package com.google.android.gms.internal.ads;

public class nc {
    public long a, b, c;
    public boolean d;
}
