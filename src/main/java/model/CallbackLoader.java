/*
 * A ModelLoader that keeps an AdCallback and an int kind, both set once in the constructor.
 */
package model;

import callback.AdCallback;

public class CallbackLoader implements ModelLoader {
    public final AdCallback callback;
    public final int kind;

    public CallbackLoader(AdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
