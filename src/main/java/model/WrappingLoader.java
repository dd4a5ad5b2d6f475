/*
 * A ModelLoader pairing a delegate ModelLoader with an int kind, both final once constructed.
 */
package model;

public class WrappingLoader implements ModelLoader {
    public final ModelLoader delegate;
    public final int kind;

    public WrappingLoader(ModelLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
