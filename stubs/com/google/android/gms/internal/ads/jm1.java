// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (jm1): a provider that keeps the one value its delegate makes.
package com.google.android.gms.internal.ads;

public class jm1 implements om1 {
    public final Object delegate;

    public jm1(Object delegate) {
        this.delegate = delegate;
    }

    public static Object b(Object delegate) {
        return new jm1(delegate);
    }
}
