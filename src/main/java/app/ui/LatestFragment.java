/*
 * Shows the latest items for listMode: three columns for images ("P"), two otherwise.
 * WallpaperLoadTask (mode 1) reports through an anonymous LoadCallback. onStart shows the progress
 * bar; on success the grid gets AppConstants.latestWallpapers, and the AppConstants.subList
 * reference is saved in suggestions at that moment. subList is a shared static that
 * FavoriteFragment also overwrites, so selectItem restores the saved reference before opening
 * SlideImageActivity for images or SlideMesgActivity for messages.
 */
package app.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loader.WallpaperLoadTask;

import callback.ItemSelectListener;
import callback.LoadCallback;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.util.ArrayList;

/**
 * The drawer's latest items for the current listMode, loaded by WallpaperLoadTask mode 1. A tap
 * opens the slider on that list, with the suggestions that came with it.
 */
@SuppressWarnings("deprecation")
public class LatestFragment extends Fragment implements ItemSelectListener {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    public ArrayList suggestions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        recyclerView = view.findViewById(R.id.rv_grid);
        progressBar = view.findViewById(R.id.pb_grid);
        emptyView = view.findViewById(R.id.tv_empty);
        // Example: listMode "M" gives a two-column grid of text cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), AppConstants.listMode.equals("P") ? 3 : 2));
        String url = AppConstants.baseUrl + AppConstants.apiPath + AppConstants.apiSuffix
                + "&latest&ctype=" + AppConstants.listMode;
        // Not the fragment itself: its onStart would clash with Fragment.onStart.
        new WallpaperLoadTask(getActivity(), new LoadCallback() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadResult(Boolean success) {
                progressBar.setVisibility(View.GONE);
                // success is a Boolean that is unboxed here, so a null result would throw.
                if (success) {
                    suggestions = AppConstants.subList;
                    // The adapter reads latestWallpapers by reference, and selectItem indexes the
                    // same list with the tapped position.
                    recyclerView.setAdapter(new GridAdapter(getActivity(), AppConstants.latestWallpapers, AppConstants.listMode, LatestFragment.this));
                } else {
                    // On failure no adapter is set, so only the empty text shows.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, 1).execute(new String[]{url});
        return view;
    }

    @Override
    public void selectItem(int position) {
        AppConstants.currentList = AppConstants.latestWallpapers;
        AppConstants.subList = suggestions;
        // listMode is read again at tap time, so it must still be the mode the list was loaded
        // for.
        Intent intent = new Intent(getActivity(), AppConstants.listMode.equals("P") ? SlideImageActivity.class : SlideMesgActivity.class);
        intent.putExtra("POSITION_ID", position);
        startActivity(intent);
    }
}
