// Stand-in for an obfuscated Material date picker class (datepicker.q_2): only its d(), which does
// nothing here.
package com.google.android.material.datepicker;

public class q_2 {
    public void d() {
    }
}
