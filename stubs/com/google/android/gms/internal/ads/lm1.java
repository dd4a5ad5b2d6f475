// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (lm1): a provider of one fixed value.
package com.google.android.gms.internal.ads;

public class lm1 implements om1 {
    public final Object value;

    public lm1(Object value) {
        this.value = value;
    }

    public static Object a(Object value) {
        return new lm1(value);
    }
}
