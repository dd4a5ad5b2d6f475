/*
 * A ModelLoader that wraps another ModelLoader, kept final as delegate.
 */
package model;

public class UrlStreamLoader implements ModelLoader {
    public final ModelLoader delegate;

    public UrlStreamLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }
}
