/*
 * Builds the navigation drawer's fixed list of seven entries and keeps track of which one is
 * selected. A tap in the list comes back through onNavigationDrawerItemSelected into selectItem.
 * selectItem records the index, closes the drawer if one is set, forwards the index to the host
 * activity and refreshes the old and new rows. The host must implement ItemClickListener; it is
 * taken in onAttach and dropped in onDetach. The selected index survives recreation through the
 * saved-instance bundle.
 */
package com.app.wallpaper.greetings.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import drawer.DrawerAdapter;
import drawer.DrawerItem;
import drawer.ItemClickListener;

import navigation.DrawerToggle;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment implements ItemClickListener {

    /**
     * The host activity, set in onAttach and cleared in onDetach; selectItem checks it for null
     * before forwarding.
     */
    public ItemClickListener callbacks;
    public DrawerToggle drawerToggle;

    public DrawerLayout drawerLayout;
    public RecyclerView drawerList;
    public View fragmentContainerView;
    /**
     * Index into the drawer list; it starts at the second entry, category, unless restored from
     * saved state.
     */
    public int selectedPosition = 1;
    public boolean userLearnedDrawer;
    public boolean fromSavedInstanceState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the default shared preferences, false when the key has never been written.
        userLearnedDrawer = PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getBoolean("navigation_drawer_learned", false);

        // On recreation the stored index replaces the default, and the flag records that state was
        // restored.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedInstanceState = true;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = view.findViewById(R.id.drawerList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawerList.setLayoutManager(mLayoutManager);
        drawerList.setHasFixedSize(true);

        // The order here fixes the index that selectItem and the host receive for each entry, from
        // 0 for recent to 6 for rate app; reordering changes what each index means.
        ArrayList<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem(getString(R.string.recent_wallpaper), getResources().getDrawable(R.drawable.ic_recent)));
        items.add(new DrawerItem(getString(R.string.category_wallpaper), getResources().getDrawable(R.drawable.ic_category)));
        items.add(new DrawerItem(getString(R.string.menu_settings), getResources().getDrawable(R.drawable.ic_settings)));
        items.add(new DrawerItem(getString(R.string.menu_privacy), getResources().getDrawable(R.drawable.ic_privacy)));
        items.add(new DrawerItem(getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));
        items.add(new DrawerItem(getString(R.string.favorite_wallpaper), getResources().getDrawable(R.drawable.ic_favorite)));
        items.add(new DrawerItem(getString(R.string.menu_rateapp), getResources().getDrawable(R.drawable.ic_rateapp)));

        DrawerAdapter adapter = new DrawerAdapter(items);
        // Clicks in the adapter call back into this fragment, which routes them through
        // selectItem.
        adapter.clickListener = this;
        drawerList.setAdapter(adapter);

        // Runs after onAttach has set callbacks, so the host is told the starting selection each
        // time the view is built, including after recreation.
        selectItem(selectedPosition);

        RelativeLayout relativeLayoutHeader =  view.findViewById(R.id.navigationHeader);
        TextView txtTitle =  view.findViewById(R.id.txtTitle);
        TextView txtDev =  view.findViewById(R.id.txtDev);

        txtTitle.setText(getString(R.string.app_name));
        txtDev.setText("Example Studio");

        txtTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
        txtDev.setTextColor(getResources().getColor(R.color.textColorPrimary));
        relativeLayoutHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image));

        return view;
    }


    @Override
    public final void onNavigationDrawerItemSelected(int position) {
        selectItem(position);
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails when the host does not implement ItemClickListener, and attaching
            // stops with that exception.
            callbacks = (ItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public final void selectItem(int position) {
        selectedPosition = position;
        // The drawer is closed only once drawerLayout and fragmentContainerView have been set on
        // this fragment.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }

        // Only the previous and new rows are refreshed; for example, moving from 1 to 4 redraws
        // rows 1 and 4 rather than the whole list. This relies on the adapter's selectedItem still
        // holding the last index.
        DrawerAdapter mDrawerAdapter = (DrawerAdapter) drawerList.getAdapter();
        int oldPos = mDrawerAdapter.selectedItem;
        mDrawerAdapter.selectedItem = position;
        mDrawerAdapter.notifyItemChanged(oldPos);
        mDrawerAdapter.notifyItemChanged(position);


    }
}
