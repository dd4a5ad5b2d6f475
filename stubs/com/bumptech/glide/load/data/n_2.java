// Stand-in for an obfuscated Glide data rewinder (load.data.n_2): holds a stream source (b) or a
// file descriptor, which a() gives back.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class n_2 {
    public final Object b;

    public n_2(ParcelFileDescriptor descriptor) {
        this.b = descriptor;
    }

    public n_2(Object source, ArrayPool arrayPool) {
        this.b = source;
    }

    public ParcelFileDescriptor a() {
        return (ParcelFileDescriptor) b;
    }
}
