/*
 * Shows the favourites from FavoriteDbHelper in a three-column image grid. The views are found
 * once in onCreateView, but the list is read and bound in onResume. Because of that, the favorites
 * field and the adapter on screen always hold the same list, and a tapped position indexes it
 * directly.
 */
package app.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemSelectListener;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import data.FavoriteDbHelper;

import java.util.ArrayList;

import model.ImageItem;

/**
 * The images saved as favourites in the slider. Read again on every resume, since the slider can
 * remove them; a tap opens the slider on this list.
 */
@SuppressWarnings("deprecation")
public class FavoriteFragment extends Fragment implements ItemSelectListener {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList<ImageItem> favorites;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        recyclerView = view.findViewById(R.id.rv_grid);
        emptyView = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list on every resume. It replaces the field before the adapter is built, so
        // selectItem and the grid agree.
        favorites = new FavoriteDbHelper(getActivity(), 0).getAllFavorites();
        // The empty text is shown only when the query returns no rows; otherwise it is hidden
        // again after an earlier empty state.
        emptyView.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        // Mode "P" makes GridAdapter build an image URL for every cell.
        recyclerView.setAdapter(new GridAdapter(getActivity(), favorites, "P", this));
    }

    @Override
    public void selectItem(int position) {
        // Both shared lists point to the favourites. POSITION_ID is the tapped index into that
        // same list.
        AppConstants.currentList = favorites;
        AppConstants.subList = favorites;
        Intent intent = new Intent(getActivity(), SlideImageActivity.class);
        intent.putExtra("POSITION_ID", position);
        startActivity(intent);
    }
}
