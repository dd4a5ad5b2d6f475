// Stand-in for an obfuscated internal class of the AppLovin SDK (r0_2): only the static H the app's
// NativeAdViewBinder calls; it does nothing here.
package com.applovin.impl;

public class r0_2 {
    public static void H(s0_2.a_2 callback, int layoutRes, nh.f_2 title, nh.f_2 mediaContainer, s0_2 result) {
    }
}
