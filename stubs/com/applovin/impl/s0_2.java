// Stand-in for an obfuscated internal class of the AppLovin SDK (s0_2) with its nested callback
// type a_2.
package com.applovin.impl;

public class s0_2 {
    public interface a_2 {
    }
}
