/*
 * Loads wallpaper lists from a JSON endpoint on a background thread in one of three modes fixed at
 * construction. Modes 0 and 1 parse the response with AdManager.parseItems into a main list and a
 * suggestion list. They store both in AppConstants fields during the background step and report
 * start and a success flag to a LoadCallback. Mode 2, built from a WallpaperFragment, parses
 * "4K_WALLPAPER" entries into WallpaperItem objects itself. On the main thread it then appends
 * them to AppConstants.mainItems or otherItems and updates the fragment's adapters and its empty
 * and progress views. The Object-typed AsyncTask entry points only cast and forward to the String
 * and Boolean overloads.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.utils.JsonHttpClient;

import androidx.fragment.app.Fragment;
import callback.LoadCallback;

import java.util.ArrayList;
import java.util.HashMap;

import wallpaper.FragmentViews;
import wallpaper.WallpaperFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperLoadTask extends AsyncTask {
    // 0: category items, 1: latest wallpapers, 2: 4K wallpapers
    public final int mode;
    /**
     * In mode 2 this list is created in the constructor and appended to by doInBackground. In
     * modes 0 and 1 it stays null until doInBackground assigns a new list, which is then shared
     * with AppConstants.
     */
    public ArrayList items;
    public final JsonHttpClient jsonFetcher;
    /**
     * Holds a LoadCallback in modes 0 and 1 and a WallpaperFragment in mode 2. The callbacks cast
     * it according to mode, so a mismatched type throws ClassCastException.
     */
    public final Object listener;
    // in mode 2 this also receives each entry's "no" value
    public Object context;
    // suggestion list in modes 0 and 1, AdManager in mode 2
    public Object helper;

    /**
     * The mode 2 path needs this constructor, because it uses items and casts helper to AdManager,
     * and only this constructor creates both.
     */
    public WallpaperLoadTask(FragmentActivity context, WallpaperFragment fragment) {
        mode = 2;
        this.listener = fragment;
        this.items = new ArrayList();
        jsonFetcher = new JsonHttpClient();
        helper = new AdManager(context);
    }

    /**
     * Both branches do the same work. Neither creates items or sets helper, so those are left for
     * doInBackground to fill.
     */
    public WallpaperLoadTask(Context context, LoadCallback listener, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.listener = listener;
                this.context = context;
                jsonFetcher = new JsonHttpClient();
                break;
            default:
                this.listener = listener;
                jsonFetcher = new JsonHttpClient();
                this.context = context;
        }
    }

    public final Boolean doInBackground(String... params) {
        JSONObject jsonObject;
        AdManager adManager;

        switch (mode) {
            case 1:
                // Modes 0 and 1 log through a local AdManager built from the stored Context,
                // because helper here holds the suggestion list.
                adManager = new AdManager((Context) context);
                items = new ArrayList();
                jsonObject = jsonFetcher.post(params[0], new HashMap());
                if (jsonObject != null) {
                    try {
                        JSONArray array = jsonObject.getJSONArray("HDwallpaper");
                        adManager.parseItems(array, items, AppConstants.listMode);
                        // Published to shared AppConstants state before the suggestion array is read,
                        // so a failure on "HDsuggest" still leaves the latest list replaced.
                        AppConstants.latestWallpapers = items;
                        helper = new ArrayList();
                        array = jsonObject.getJSONArray("HDsuggest");
                        adManager.parseItems(array, (ArrayList) helper, AppConstants.listMode);
                        AppConstants.subList = (ArrayList) helper;
                        return true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        adManager.logError("LoadLatest", "JSON", e.getMessage());
                        return false;
                    }
                } else {
                    adManager.logError("LoadLatest", "JSON", "jsonObject Null");
                    return false;
                }
            case 0:
                adManager = new AdManager((Context) context);
                items = new ArrayList();
                jsonObject = jsonFetcher.post(params[0], new HashMap());
                // Unlike mode 1, the two arrays are parsed in separate try blocks. A missing
                // "HDwallpaper" fails the load, but a missing "HDsuggest" is only logged.
                if (jsonObject != null) {
                    try {
                        adManager.parseItems(jsonObject.getJSONArray("HDwallpaper"), items, AppConstants.listMode);
                        AppConstants.categoryItems = items;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        adManager.logError("LoadCatItem", "ARRAY ITEM", e.getMessage());
                        return false;
                    }

                    try {
                        helper = new ArrayList();
                        adManager.parseItems(jsonObject.getJSONArray("HDsuggest"), (ArrayList) helper, AppConstants.listMode);
                        AppConstants.subList = (ArrayList) helper;
                        return true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        adManager.logError("LoadCatItem", "ARRAY SUGG", e.getMessage());
                        // As an example, a response with ten "HDwallpaper" entries and no
                        // "HDsuggest" key sets categoryItems to those ten items. It then points
                        // subList at that same list and still reports success.
                        AppConstants.subList = AppConstants.categoryItems;
                        return true;
                    }
                } else {
                    adManager.logError("LoadCatItem", "JSON", "jsonObject Null");
                    return false;
                }
            default:
                // Unlike modes 0 and 1, items is not reset here, so parsed entries are appended to
                // the list created in the constructor.
                jsonObject = jsonFetcher.post(params[0], new HashMap());
                if (jsonObject != null) {
                    try {
                        JSONArray images = jsonObject.getJSONArray("4K_WALLPAPER");
                        for (int i = 0; i < images.length(); i++) {
                            JSONObject jsonObject2 = images.getJSONObject(i);
                            context = jsonObject2.getString("no");
                            String imgId = jsonObject2.getString("image_id");
                            String imgUrl = jsonObject2.getString("image_url");
                            String imgThumb = jsonObject2.getString("image_thumb_url");
                            String imgName = jsonObject2.getString("image_name");
                            String type = jsonObject2.getString("type");
                            int view = jsonObject2.getInt("view_count");
                            int download = jsonObject2.getInt("download_count");
                            int set = jsonObject2.getInt("set_count");
                            int share = jsonObject2.getInt("share_count");
                            // read only so that an entry missing these keys fails the load
                            jsonObject2.getString("cat_id");
                            jsonObject2.getString("cat_name");
                            jsonObject2.getString("tags");
                            jsonObject2.getString("clid");
                            jsonObject2.getString("clname");
                            int vip = jsonObject2.getInt("vip");
                            // Only these ten values reach the item, and the category and tag
                            // values read above are discarded.
                            model.WallpaperItem item = new model.WallpaperItem(imgId, imgName, imgUrl, imgThumb, type, view, download, set, share, vip);
                            items.add(item);
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((AdManager) helper).logError("Load4KWall", "JSON", e.getMessage());
                        return false;
                    }
                } else {
                    ((AdManager) helper).logError("Load4KWall", "JSON", "jsonObject Null");
                    return false;
                }
        }
    }

    @Override
    public final void onPreExecute() {
        // Modes 0 and 1 signal onStart before the fetch. Mode 2 signals nothing, and its cast
        // fails fast if the listener is not a Fragment.
        switch (mode) {
            case 1:
                ((LoadCallback) listener).onStart();
                super.onPreExecute();
                break;
            case 0:
                ((LoadCallback) listener).onStart();
                super.onPreExecute();
                break;
            default:
                ((Fragment) listener).getClass();
                super.onPreExecute();
        }
    }

    public final void onPostExecute(Boolean result) {
        switch (mode) {
            case 1:
                ((LoadCallback) listener).onLoadResult(result);
                super.onPostExecute(result);
                break;
            case 0:
                ((LoadCallback) listener).onLoadResult(result);
                super.onPostExecute(result);
                break;
            default:
                WallpaperFragment fragment = (WallpaperFragment) listener;
                fragment.getClass();
                FragmentViews vw = fragment.views;
                if (result) {
                    vw.progressBar.setVisibility(View.GONE);
                    // This flag is set on any success, even when the response held no entries.
                    AppConstants.wallpapersLoaded = true;
                    // For example, three parsed entries with displayMode 0 are appended to
                    // mainItems, so a second run adds to the earlier items rather than replacing
                    // them. Any non-zero displayMode uses otherItems and the grid adapter instead.
                    if (items.size() > 0) {
                        if (vw.displayMode == 0) {
                            AppConstants.mainItems.addAll(items);
                            vw.wallpaperAdapter.notifyDataSetChanged();
                            // setAdapter attaches the adapter matching displayMode on every
                            // successful non-empty load.
                            vw.recyclerView.setAdapter(vw.wallpaperAdapter);
                        } else {
                            AppConstants.otherItems.addAll(items);
                            vw.gridAdapter.notifyDataSetChanged();
                            vw.recyclerView.setAdapter(vw.gridAdapter);
                        }
                    } else {
                        vw.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failure shows the same empty view as a successful load with no entries.
                    vw.progressBar.setVisibility(View.GONE);
                    vw.emptyView.setVisibility(View.VISIBLE);
                }
                super.onPostExecute(result);
        }
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (mode) {
            case 1:
                return doInBackground((String[]) args);
            case 0:
                return doInBackground((String[]) args);
            default:
                return doInBackground((String[]) args);
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 1:
                onPostExecute((Boolean) o);
                break;
            case 0:
                onPostExecute((Boolean) o);
                break;
            default:
                onPostExecute((Boolean) o);
        }
    }
}
