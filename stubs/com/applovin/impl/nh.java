// Stand-in for an obfuscated internal class of the AppLovin SDK (nh): only its nested type f_2.
package com.applovin.impl;

public class nh {
    public static class f_2 {
    }
}
