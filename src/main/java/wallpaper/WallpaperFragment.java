/*
 * Builds one grid page: it inflates the layout, records the page's views and displayMode in a
 * FragmentViews, and creates one WallpaperAdapter with a WallpaperAdListener for the chosen list.
 * If AppConstants.wallpapersLoaded is false it shows the progress bar and starts a
 * WallpaperLoadTask with this fragment and the request URL, leaving the grid without an adapter;
 * otherwise it attaches the adapter at once. requireArguments throws if the fragment has no
 * arguments, and a missing "displayMode" key reads as 0.
 */
package wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.utils.AppConstants;
import com.app.utils.WallpaperAdListener;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import adapter.WallpaperAdapter;

import app.loader.WallpaperLoadTask;

/**
 * One page of the 4K screen: argument "displayMode" 0 shows the wallpapers, 1 the GIFs. The lists
 * are loaded once per process; later pages show what is already loaded. A tap opens the details
 * screen.
 */
public class WallpaperFragment extends Fragment {
    public FragmentViews views;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        views = new FragmentViews();
        views.displayMode = requireArguments().getInt("displayMode");
        views.progressBar = view.findViewById(R.id.pb_grid);
        views.emptyView = view.findViewById(R.id.tv_empty);
        views.recyclerView = view.findViewById(R.id.rv_grid);
        views.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Mode 0 uses mainItems and the "photo" tag; every other value, not only 1, uses
        // otherItems and "live".
        WallpaperAdapter adapter = new WallpaperAdapter(getActivity(),
                views.displayMode == 0 ? AppConstants.mainItems : AppConstants.otherItems, views.displayMode);
        adapter.listener = new WallpaperAdListener(getActivity(), views.displayMode == 0 ? "photo" : "live", views.displayMode);
        // Both slots hold the same adapter object, so either one reaches the list shown.
        views.wallpaperAdapter = adapter;
        views.gridAdapter = adapter;

        if (!AppConstants.wallpapersLoaded) {
            views.progressBar.setVisibility(View.VISIBLE);
            String url = AppConstants.baseUrl + AppConstants.apiPath + AppConstants.apiSuffix
                    + (views.displayMode == 0 ? "&4k" : "&4k&gif");
            new WallpaperLoadTask(requireActivity(), this).execute(new String[]{url});
        } else {
            views.recyclerView.setAdapter(adapter);
        }
        return view;
    }
}
