// Stand-in for an obfuscated Material date picker class (datepicker.o_2): g is the selector shown
// (1 or 2), e(int) switches to another.
package com.google.android.material.datepicker;

public class o_2 {
    public int g;

    public void e(int selector) {
        g = selector;
    }
}
