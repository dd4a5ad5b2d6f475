/*
 * Fetches the view, download, set and share counts for one wallpaper over HTTP on a background
 * thread and shows them in the details screen's four counters. doInBackground takes the request
 * URL as its first argument and the item position, as a decimal string, as its second. It passes
 * that string on to onPostExecute, which runs on the UI thread. The parsed counts travel between
 * the two methods in this task's fields.
 */
package app.wallpaper.detail;

import android.os.AsyncTask;

import com.app.utils.AppConstants;
import com.app.utils.AdManager;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchStatsTask extends AsyncTask<String, Void, String> {
    /**
     * These parsed counts are copied to the item only when loaded is true.
     */
    public int viewCount;
    public int downloadCount;
    public int setCount;
    public int shareCount;
    // set once the counts were read, so a failed request leaves the item's own counts
    public boolean loaded;
    public final Wallpaper4KDetailsActivity activity;

    public FetchStatsTask(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public final String doInBackground(String... params) {
        // params needs at least two entries: the URL here and the position string returned at the
        // end.
        String param = params[0];
        String response = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(param);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(AppConstants.timeoutMillis);
            connection.setReadTimeout(AppConstants.timeoutMillis);
            // Only an HTTP 200 body is read; on any other code response stays null, the JSON
            // parse below fails and the item keeps its counts.
            if (connection.getResponseCode() == 200) {
                InputStream responseStream = connection.getInputStream();
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                // Reads one byte at a time until read returns -1, then decodes the whole body with
                // the platform's default charset.
                while (true) {
                    int nextByte = responseStream.read();
                    if (nextByte == -1) {
                        break;
                    }
                    byteBuffer.write(nextByte);
                }
                byte[] responseData = byteBuffer.toByteArray();
                response = new String(responseData);
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Throwable throwable) {
            if (connection != null) {
                connection.disconnect();
            }
            throw throwable;
        }

        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("4K_WALLPAPER");
            // Each array element overwrites the counts, so only the last entry is kept, and an
            // empty array still sets loaded with all four counts at zero.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.viewCount = Integer.parseInt(jsonObject.getString("view_count"));
                this.downloadCount = Integer.parseInt(jsonObject.getString("download_count"));
                this.setCount = Integer.parseInt(jsonObject.getString("set_count"));
                this.shareCount = Integer.parseInt(jsonObject.getString("share_count"));
            }
            // loaded is reached only after every value has parsed; a missing key or a non-numeric
            // value such as "12k" throws first, so partly filled fields are never copied.
            this.loaded = true;
        } catch (Exception e2) {
            e2.printStackTrace();
            this.activity.utils.logError("Wallpaper4KDetailsActivity", "update_4k_stat", e2.toString());
        }

        return params[1];
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        // The position string from params[1] is parsed back here, and an item must still exist at
        // that index in imageList.
        int position = Integer.parseInt(result);
        Wallpaper4KDetailsActivity activity = this.activity;
        if (this.loaded) {
            activity.imageList.get(position).downloadCount = this.downloadCount;
            activity.imageList.get(position).viewCount = this.viewCount;
            activity.imageList.get(position).setCount = this.setCount;
            activity.imageList.get(position).shareCount = this.shareCount;
        }
        // The four text views are refreshed from the item on both paths, so a failed request shows
        // the counts the item already had, formatted by AdManager.formatCount.
        activity.tvWallpaperViews.setText(AdManager.formatCount(activity.imageList.get(position).viewCount));
        activity.tvWallpaperDownloads.setText(AdManager.formatCount(activity.imageList.get(position).downloadCount));
        activity.tvWallpaperSets.setText(AdManager.formatCount(activity.imageList.get(position).setCount));
        activity.tvWallpaperShare.setText(AdManager.formatCount(activity.imageList.get(position).shareCount));
    }
}
