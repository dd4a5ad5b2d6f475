// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (wb): a failure listener over its owner, also read for a network value (a()).
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnFailureListener;

public class wb implements OnFailureListener {
    public final Object owner;
    public final int kind;

    public wb(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
    }

    public Object a() {
        return null;
    }
}
