// Stand-in for an obfuscated Glide helper (d_2): m is a null check that returns its argument.
package com.bumptech.glide;

import com.bumptech.glide.util.Preconditions;

public final class d_2 {
    public static Object m(Object value) {
        return Preconditions.checkNotNull(value);
    }
}
