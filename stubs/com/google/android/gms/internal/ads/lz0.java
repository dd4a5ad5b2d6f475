// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (lz0): a source of device status.
package com.google.android.gms.internal.ads;

public class lz0 {
    public sa zza() {
        return new sa();
    }
}
