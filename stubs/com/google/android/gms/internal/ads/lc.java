// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (lc): a type the app's JsonHttpClient takes as a constructor argument.
package com.google.android.gms.internal.ads;

public class lc {
}
