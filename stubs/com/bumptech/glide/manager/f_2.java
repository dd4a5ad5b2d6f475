// Stand-in for an obfuscated Glide interface (manager.f_2) with its one method a().
package com.bumptech.glide.manager;

public interface f_2 {
    void a();
}
