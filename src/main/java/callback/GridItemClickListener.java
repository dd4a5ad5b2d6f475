package callback;

import java.util.List;

/**
 * Told which item of a grid's list the user tapped (adapter.CategoryGridAdapter).
 */
public interface GridItemClickListener {
    void onItemClick(List itemsList, int position);
}
