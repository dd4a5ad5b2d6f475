// Stand-in for an obfuscated internal class of the Google measurement library (b_2): a named entry
// with a timestamp and a value that can be copied.
package com.google.android.gms.internal.measurement;

public class b_2 implements Cloneable {
    public final String a;
    public final long b;
    public final Object c;

    public b_2(String a, long b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, c);
    }
}
