// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (dc): the uptime value JsonHttpClient reads.
package com.google.android.gms.internal.ads;

public class dc {
    public Object a;
}
