/*
 * Keeps a public EditText, searchInput, and a no-argument onSearchCleared callback.
 */
package ui;

import android.widget.EditText;

public class SearchDialog {
    public EditText searchInput;

    public void onSearchCleared() {
    }
}
