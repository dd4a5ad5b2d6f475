package category;

import app.ui.CategoryFragmentViews;

import listeners.CategoryListener;

/**
 * What a CategoryLoadTask works for: the category fragment, whether the list is the primary one,
 * and the attempt (0 first, 1 retry).
 */
public class CategoryFragmentArgs implements CategoryListener {
    public final CategoryFragmentViews views;
    public final Boolean primary;
    public final int mode;

    public CategoryFragmentArgs(CategoryFragmentViews views, Boolean primary, int mode) {
        this.views = views;
        this.primary = primary;
        this.mode = mode;
    }
}
