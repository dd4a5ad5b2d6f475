/*
 * Fetches a category list from a JSON endpoint on a background thread and publishes it to shared
 * AppConstants fields for a category screen to redraw. The CategoryFragmentArgs passed in serves
 * as the listener and carries the views, a primary/secondary flag and a mode. In mode 0 the task
 * shows a blocking progress dialog. If a mode 0 load fails, it clears the AdManager cache and
 * starts one retry as a mode 1 task against AppConstants.categoryUrl. Mode 1 shows no dialog of
 * its own but dismisses the shared one, and it finishes the activity if it also fails.
 */
package app.loader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import catalog.Category;

import category.CategoryFragmentArgs;
import app.ui.CategoryFragmentViews;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.utils.JsonHttpClient;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import listeners.CategoryListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryLoadTask extends AsyncTask {
    public final CategoryListener listener;
    public final AdManager helper;
    public final JsonHttpClient jsonFetcher;
    /**
     * Replaced with a fresh list on each doInBackground run. On success this same list object is
     * stored in AppConstants, so allCategories and the primary or secondary field share one list.
     */
    public ArrayList categories;

    public CategoryLoadTask(Activity activity, CategoryFragmentArgs args) {
        listener = args;
        jsonFetcher = new JsonHttpClient();
        helper = new AdManager(activity);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        // execute must be given a String array whose first element is the URL, which is posted
        // with an empty parameter map.
        String[] params = (String[]) args;
        categories = new ArrayList();
        JSONObject jsonObject = jsonFetcher.post(params[0], new HashMap());

        if (jsonObject != null) {
            try {
                JSONArray array = jsonObject.getJSONArray("HDwallpaper");
                // Each entry needs all four string keys. If the second of three entries lacks
                // "cattype", getString throws and the first category stays in the list, but false
                // is returned, so onPostExecute never publishes it.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject2 = array.getJSONObject(i);
                    Category category = new Category();
                    category.name = jsonObject2.getString("category_name");
                    category.id = jsonObject2.getString("cid");
                    category.url = jsonObject2.getString("category_image");
                    category.type = jsonObject2.getString("cattype");
                    categories.add(category);
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                helper.logError("LoadCategory", "JSON", e.getMessage());
                return false;
            }
        } else {
            helper.logError("LoadCategory", "JSON", "jsonObject Null");
            return false;
        }
    }

    @Override
    public final void onPreExecute() {
        CategoryFragmentArgs args = (CategoryFragmentArgs) listener;
        switch (args.mode) {
            case 0:
                CategoryFragmentViews vws = args.views;
                // The dialog is stored on the shared views object and is not cancelable, so only
                // an onPostExecute dismiss removes it.
                vws.progressDialog = new ProgressDialog(vws.getActivity(), R.style.ProgressDialogStyle);
                vws.progressDialog.setIndeterminate(true);
                vws.progressDialog.setCancelable(false);
                vws.progressDialog.show();
                break;
            default:
        }
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Object o) {
        Boolean result = (Boolean) o;
        CategoryFragmentArgs args = (CategoryFragmentArgs) listener;
        int mode = args.mode;
        CategoryFragmentViews vws = args.views;
        Boolean isPrimary = args.primary;

        switch (mode) {
            case 0:
                if (result) {
                    vws.progressDialog.dismiss();

                    if (isPrimary) {
                        AppConstants.primaryCategories = categories;
                    } else {
                        AppConstants.secondaryCategories = categories;
                    }
                    AppConstants.allCategories = categories;
                    vws.refresh();
                } else {
                    // On failure the dialog is left showing. The retry runs in mode 1, whose
                    // onPreExecute shows nothing and whose onPostExecute dismisses this same
                    // dialog through the shared views. Mode 1 never retries, so at most two
                    // requests are made.
                    vws.adManager.getClass();
                    AdManager.resetCache();
                    CategoryFragmentArgs args2 = new CategoryFragmentArgs(vws, isPrimary, 1);
                    (new CategoryLoadTask(vws.getActivity(), args2)).execute(new String[]{AppConstants.categoryUrl});
                }
                break;
            default:
                vws.progressDialog.dismiss();
                if (result) {
                    if (isPrimary) {
                        AppConstants.primaryCategories = categories;
                    } else {
                        AppConstants.secondaryCategories = categories;
                    }
                    AppConstants.allCategories = categories;
                    vws.refresh();
                } else {
                    // A second failure is logged and the hosting activity is closed, leaving no
                    // category data published.
                    vws.adManager.logError("Fragment_Category", "LoadCategory", "LoadCategory_Failed");
                    vws.getActivity().finish();
                }
        }
        super.onPostExecute(result);
    }
}
