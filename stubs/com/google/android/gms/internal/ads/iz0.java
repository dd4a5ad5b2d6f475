// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (iz0): a background task over its owner; here it yields nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public class iz0 implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public iz0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
