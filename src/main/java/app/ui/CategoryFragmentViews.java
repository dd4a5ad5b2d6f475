/*
 * Shows the categories in a two-column grid. onCreateView builds the category URL for the current
 * listMode and starts CategoryLoadTask with it. refresh and selectItem both read the static
 * AppConstants.allCategories, so a grid position is also an index into that list. A tap passes the
 * chosen category to Activity_CategoryItem only through AppConstants fields, which are set before
 * the activity is started.
 */
package app.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loader.CategoryLoadTask;

import callback.ItemSelectListener;

import catalog.Category;

import category.CategoryFragmentArgs;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

/**
 * The drawer's category list for the current listMode. CategoryLoadTask fills
 * AppConstants.allCategories and calls refresh; a tap opens that category's items.
 */
@SuppressWarnings("deprecation")
public class CategoryFragmentViews extends Fragment implements ItemSelectListener {
    public String categoryId;
    public ProgressDialog progressDialog;
    public AdManager adManager;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        recyclerView = view.findViewById(R.id.rv_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adManager = new AdManager(getActivity());
        // Stored in AppConstants as well as passed to the task. Example: with listMode "P" the URL
        // ends in "&cat_list&ctype=P".
        AppConstants.categoryUrl = AppConstants.baseUrl + AppConstants.apiPath + AppConstants.apiSuffix
                + "&cat_list&ctype=" + AppConstants.listMode;
        // The URL is the task's single parameter. The args mark this as the primary list and 0 as
        // the first attempt.
        new CategoryLoadTask(getActivity(), new CategoryFragmentArgs(this, true, 0)).execute(new String[]{AppConstants.categoryUrl});
        return view;
    }

    public void refresh() {
        // Each refresh installs a new adapter over the current list. GridAdapter shows a Category
        // as image plus name whatever listMode is.
        recyclerView.setAdapter(new GridAdapter(getActivity(), AppConstants.allCategories, AppConstants.listMode, this));
    }

    @Override
    public void selectItem(int position) {
        // The cast relies on allCategories holding Category objects, as the grid shows them.
        Category category = (Category) AppConstants.allCategories.get(position);
        AppConstants.categoryId = category.id;
        AppConstants.categoryTitle = category.name;
        startActivity(new Intent(getActivity(), Activity_CategoryItem.class));
    }
}
