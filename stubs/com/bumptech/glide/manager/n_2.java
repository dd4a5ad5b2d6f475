// Stand-in for an obfuscated Glide interface (manager.n_2) with its one method e(Object).
package com.bumptech.glide.manager;

public interface n_2 {
    void e(Object value);
}
