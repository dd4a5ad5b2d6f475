// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (om1): a provider in the SDK's component graph.
package com.google.android.gms.internal.ads;

public interface om1 {
}
