// Stand-in for an obfuscated Glide lifecycle listener interface (manager.h_2): onStart only.
package com.bumptech.glide.manager;

public interface h_2 {
    void onStart();
}
