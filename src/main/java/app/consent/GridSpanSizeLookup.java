package app.consent;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the tablet category grid. every and full would size a full-width cell placed
 * every so many items; the grid holds no such cell, so each item takes one span.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int every;
    public final int full;

    public GridSpanSizeLookup(int every, int full) {
        this.every = every;
        this.full = full;
    }

    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
