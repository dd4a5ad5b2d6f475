// Stand-in for an obfuscated Glide lifecycle interface (manager.g_2): b adds a listener, c removes
// it.
package com.bumptech.glide.manager;

public interface g_2 {
    void b(h_2 listener);

    void c(h_2 listener);
}
