// Stand-in for an obfuscated internal class of the AppLovin SDK (cc): only its nested callback
// a_2, which the app's NativeAdViewBinder implements.
package com.applovin.impl;

public class cc {
    public interface a_2 {
        void a(Object value);
    }
}
