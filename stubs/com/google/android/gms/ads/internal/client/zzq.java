// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (zzq): an ad size type the
// app's JsonHttpClient takes as a constructor argument.
package com.google.android.gms.ads.internal.client;

public class zzq {
}
