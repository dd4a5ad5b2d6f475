// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (jz0): the first device status source.
package com.google.android.gms.internal.ads;

public class jz0 extends lz0 {
}
