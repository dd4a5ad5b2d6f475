// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (kz0): the second device status source.
package com.google.android.gms.internal.ads;

public class kz0 extends lz0 {
}
