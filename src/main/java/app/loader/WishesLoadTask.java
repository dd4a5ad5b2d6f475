/*
 * Fetches the app's remote settings and content lists in one background request and stores every
 * result in static fields of AppConstants for the rest of the app to read. The request URL is
 * built from the current hour, language and version code, then posted through JsonHttpClient. The
 * JSON reply is split into a settings block, many item lists parsed through AdManager.parseItems,
 * two lists parsed inline, and an affiliate list. The listener gets onStart before the background
 * work and onLoadResult afterwards, with true only when every section was read and stored. Because
 * results go into shared static state, a failure partway leaves any fields already written in
 * place.
 */
package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.utils.JsonHttpClient;

import app.consent.SplashCallback;

import callback.LoadCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import model.WallpaperItem;
import ads.AdItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Task for loading data from server
 *
 */
public final class WishesLoadTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Listener notified when loading starts and finishes.
     */
    public final LoadCallback listener;
    /**
     * Context used by the helper functions.
     */
    public final Context context;
    /**
     * Client used for the server request.
     */
    public final JsonHttpClient client;
    /**
     * Creates the loading task.
     * @param ctx context for the helper functions
     * @param listener notified when loading starts and finishes
     */
    public WishesLoadTask(final Context ctx, final SplashCallback listener) {
        // The listener is kept so that onPreExecute and onPostExecute, which run on the UI thread,
        // can call it. Each task makes its own client, and like any AsyncTask an instance can be
        // executed only once.
        this.listener = listener;
        this.context = ctx;
        this.client = new JsonHttpClient();
    }

    /**
     * Runs off the main thread and returns true only after every JSON section has been parsed and
     * stored. A null reply or any parse failure returns false, while a failure of the request
     * itself is logged and rethrown unchecked instead of returning.
     */
    @Override
    public final Boolean doInBackground(final String... strings) {
        // AdManager is used here both to log failures and to parse the standard item arrays.
        AdManager u = new AdManager(context);
        // The hour is 0 to 23 from the device clock and is stored globally before the request, so
        // it is updated even when loading fails.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        AppConstants.currentHour = hour;
        String hr = "&hr=" + AppConstants.currentHour;
        String sto = "&sto=GG";
        String autoo = "&auto";
        String ctype = "&ctype=P";
        String lan = "&ln=" + AppConstants.language;
        // The query fragments are joined in the order sto, hr, ctype, auto, ln. For example, hour
        // 14 and language "en" give "&sto=GG&hr=14&ctype=P&auto&ln=en".
        sto = sto + hr + ctype + autoo + lan;
        String url = AppConstants.baseUrl;
        String app_url = "/atv5.php";
        String spe1 = "?pk=" + "com.example.greetings";
        String spe2 = "&vc=";
        // With versionCode 7 and the example above, the full URL becomes baseUrl +
        // "/atv5.php?pk=com.example.greetings&vc=7&sto=GG&hr=14&ctype=P&auto&ln=en".
        String spe = spe1 + spe2 + AppConstants.versionCode + sto;
        url = url + app_url + spe;
        // The map stays empty because everything the request carries is already in the query
        // string.
        HashMap<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = client.post(url, params);
            // A null reply counts as a failed load: it is logged and reported as false without
            // touching any content list.
            if (jsonObject == null) {
                u.logEvent("LoadInfo", "JSON", "jsonObject Null");
                return false;
            }
            try {
                //:::::::::::::::READ THE JSON:::::::::::::::::::
                //:::::::::::JSONOBJECT ARRAY HDwallact::::::::::
                JSONArray actArray = jsonObject.getJSONArray("HDwallact");
                // Each element writes the same static fields, so when the array holds several
                // objects the last one wins. An empty array leaves all these settings as they
                // were, including shareUrl and storeUrl.
                for (int i = 0; i < actArray.length(); i++) {
                    JSONObject c = actArray.getJSONObject(i);
                    AppConstants.configAi = c.getString("ai");
                    c.getString("vla");
                    AppConstants.configLa = c.getString("la");
                    AppConstants.configCa = c.getString("ca");
                    AppConstants.configCta = c.getString("cta");
                    AppConstants.configTp = c.getString("tp");
                    AppConstants.configI4k = c.getString("i4k");
                    AppConstants.configI4kth = c.getString("i4kth");
                    AppConstants.configAp = c.getString("ap");
                    // Integer.parseInt throws NumberFormatException for a non-numeric value. That
                    // lands in the inner catch and fails the whole load, while fields assigned
                    // before that point keep their new values.
                    AppConstants.timeoutMillis = Integer.parseInt(c.getString("ctm"));
                    AppConstants.altUrlFlag = c.getString("altu");
                    AppConstants.altUrl = c.getString("alts");
                    Integer.parseInt(c.getString("apidu"));
                    AppConstants.todayMode = Integer.parseInt(c.getString("tdg"));
                    AppConstants.configAbm = Integer.parseInt(c.getString("abm"));
                    AppConstants.configAim = c.getString("aim");
                    AppConstants.configAdsw = Integer.parseInt(c.getString("adsw"));
                    AppConstants.configAdswc = Integer.parseInt(c.getString("adswc"));
                    // Only the exact string "Y" selects the server-supplied alternate URL. Any
                    // other value, including "y" or empty, falls back to the Play Store web link
                    // here and to the market: scheme link for storeUrl.
                    AppConstants.shareUrl = "Y".equals(AppConstants.altUrlFlag) ? AppConstants.altUrl
                            : "https://play.google.com/store/apps/details?id=" + "com.example.greetings";
                    AppConstants.storeUrl = "Y".equals(AppConstants.altUrlFlag) ? AppConstants.altUrl
                            : "market://details?id=" + "com.example.greetings";

                    // optString returns the fixed default when the key is absent, so a reply
                    // without these keys resets the primary IDs to built-in values on every load.
                    AppConstants.googleBannerId = c.optString("g_bn", "ca-app-pub-0000000000000000/0000000001");
                    AppConstants.googleInterstitialId = c.optString("g_in", "ca-app-pub-0000000000000000/0000000002");
                    AppConstants.googleNativeId = c.optString("g_na", "ca-app-pub-0000000000000000/0000000003");
                    AppConstants.googleAppOpenId = c.optString("g_op", "ca-app-pub-0000000000000000/0000000004");
                    AppConstants.googleRewardedId = c.optString("g_rw", "ca-app-pub-0000000000000000/0000000005");

                    // Unlike the primary IDs above, a missing key here keeps whatever value the
                    // field already holds, so these values carry over from earlier loads.
                    AppConstants.secondaryBannerId = c.optString("m_bn", AppConstants.secondaryBannerId);
                    AppConstants.secondaryInterstitialId = c.optString("m_in", AppConstants.secondaryInterstitialId);
                    AppConstants.secondaryNativeId = c.optString("m_na", AppConstants.secondaryNativeId);
                    AppConstants.secondaryRewardedId = c.optString("m_rw", AppConstants.secondaryRewardedId);
                }

                //:::::::::::::JSONOBJECT ARRAY HDtoday:::::::::::::
                JSONArray TodArray = jsonObject.getJSONArray("HDtoday");
                ArrayList<WallpaperItem> TodList = new ArrayList<>();
                // Photo sections pass the type "P" to parseItems, and message sections pass "M".
                u.parseItems(TodArray, TodList, "P");
                AppConstants.todayList = TodList;
                // hasToday becomes true when at least one item is in the list after parsing.
                AppConstants.hasToday = AppConstants.todayList.size() > 0;
                //:::::::::::::JSONOBJECT ARRAY HDsuggest:::::::::::::
                JSONArray SuggestArray = jsonObject.getJSONArray("HDsuggest");
                ArrayList<WallpaperItem> SuggestList = new ArrayList<>();
                u.parseItems(SuggestArray, SuggestList, "P");
                AppConstants.todaySubList = SuggestList;
                // Both fields then refer to the same list object, so a change made through one is
                // visible through the other.
                AppConstants.subList = AppConstants.todaySubList;

                // All eighteen arrays are fetched before any of them is parsed. A missing key
                // therefore fails the load before any of the lists assigned below are replaced.
                JSONArray wallPArray = jsonObject.getJSONArray("HDRVphoto");
                JSONArray wallHArray = jsonObject.getJSONArray("HDRVholiday");
                JSONArray wallHSArray = jsonObject.getJSONArray("HDRVholidaySuggest");
                JSONArray wallLArray = jsonObject.getJSONArray("HDRVLifestyle");
                JSONArray wallLSArray = jsonObject.getJSONArray("HDRVLifesuggest");
                JSONArray wallDArray = jsonObject.getJSONArray("HDRVRecImg");
                JSONArray wallDSArray = jsonObject.getJSONArray("HDRVRecImgsuggest");
                JSONArray wallEArray = jsonObject.getJSONArray("HDRVGMItem");
                JSONArray wallESArray = jsonObject.getJSONArray("HDRVGMSuggest");
                JSONArray wallFArray = jsonObject.getJSONArray("HDRVGAItem");
                JSONArray wallFSArray = jsonObject.getJSONArray("HDRVGASuggest");
                JSONArray wallGArray = jsonObject.getJSONArray("HDRVGEItem");
                JSONArray wallGSArray = jsonObject.getJSONArray("HDRVGESuggest");
                JSONArray wallIArray = jsonObject.getJSONArray("HDRVGNItem");
                JSONArray wallISArray = jsonObject.getJSONArray("HDRVGNSuggest");
                JSONArray MESArray = jsonObject.getJSONArray("HDRVmesg");
                JSONArray MSRCArray = jsonObject.getJSONArray("HDRVmesgrec");
                JSONArray MFESArray = jsonObject.getJSONArray("HDRVmesgfest");

                ArrayList<WallpaperItem> allwallPList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallHList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallHSList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallLList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallLSList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallDList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallDSList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallEList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallESList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallFList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallFSList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallGList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallGSList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallIList = new ArrayList<>();
                ArrayList<WallpaperItem> allwallISList = new ArrayList<>();
                ArrayList<WallpaperItem> ALLMESSAGES = new ArrayList<>();
                ArrayList<WallpaperItem> ALLMESSAGESSUGGESTION = new ArrayList<>();
                ArrayList<WallpaperItem> ALLMESSAGESFEST = new ArrayList<>();


                u.parseItems(wallPArray, allwallPList, "P");
                u.parseItems(wallHArray, allwallHList, "P");
                u.parseItems(wallHSArray, allwallHSList, "P");
                u.parseItems(wallLArray, allwallLList, "P");
                u.parseItems(wallLSArray, allwallLSList, "P");
                u.parseItems(wallDArray, allwallDList, "P");
                u.parseItems(wallDSArray, allwallDSList, "P");
                u.parseItems(wallEArray, allwallEList, "P");
                u.parseItems(wallESArray, allwallESList, "P");
                u.parseItems(wallFArray, allwallFList, "P");
                u.parseItems(wallFSArray, allwallFSList, "P");
                u.parseItems(wallGArray, allwallGList, "P");
                u.parseItems(wallGSArray, allwallGSList, "P");
                u.parseItems(wallIArray, allwallIList, "P");
                u.parseItems(wallISArray, allwallISList, "P");
                u.parseItems(MESArray, ALLMESSAGES, "M");
                u.parseItems(MSRCArray, ALLMESSAGESSUGGESTION, "M");
                u.parseItems(MFESArray, ALLMESSAGESFEST, "M");

                // These assignments run only after every parse above has succeeded, so a failure
                // partway leaves the previously stored lists in place.
                AppConstants.galleryList = allwallPList;
                AppConstants.holidayList = allwallHList;
                AppConstants.holidaySubList = allwallHSList;
                AppConstants.lifestyleList = allwallLList;
                AppConstants.lifestyleSubList = allwallLSList;
                AppConstants.hrecGalleryList = allwallDList;
                AppConstants.hrecGallerySubList = allwallDSList;
                AppConstants.recGmList = allwallEList;
                AppConstants.recGmSubList = allwallESList;
                AppConstants.recGaList = allwallFList;
                AppConstants.recGaSubList = allwallFSList;
                AppConstants.recGeList = allwallGList;
                AppConstants.recGeSubList = allwallGSList;
                AppConstants.recGnList = allwallIList;
                AppConstants.recGnSubList = allwallISList;
                AppConstants.messageList = ALLMESSAGES;
                AppConstants.hrecMesgList = ALLMESSAGESSUGGESTION;
                AppConstants.messageFestList = ALLMESSAGESFEST;

                JSONArray VWallArray = jsonObject.getJSONArray("HDRVwall");
                ArrayList<WallpaperItem> VWallList = new ArrayList<>();

                // Wallpaper entries are parsed inline rather than through parseItems. Every key
                // read here must be present, and getInt also throws when a count is not numeric,
                // which fails the whole load.
                for (int i = 0; i < VWallArray.length(); i++) {
                    JSONObject c = VWallArray.getJSONObject(i);

                    c.getString("no");
                    String id = c.getString("image_id");
                    String imgurl = c.getString("image_url");
                    String thumurl = c.getString("image_thumb_url");
                    String name = c.getString("image_name");
                    String type = c.getString("type");
                    int view = c.getInt("view_count");
                    int down = c.getInt("download_count");
                    int set = c.getInt("set_count");
                    int share = c.getInt("share_count");
                    c.getString("cat_id");
                    c.getString("cat_name");
                    c.getString("tags");
                    c.getString("clid");
                    c.getString("clname");
                    int vip = c.getInt("vip");

                    // The constructor takes the name before the two URLs, which differs from the
                    // order in which they are read.
                    VWallList.add(new WallpaperItem(id, name, imgurl, thumurl, type, view, down, set, share, vip));
                }

                AppConstants.wallList = VWallList;

                JSONArray GIFArray = jsonObject.getJSONArray("HDRVgif");
                ArrayList<WallpaperItem> GIFList = new ArrayList<>();

                // GIF entries need the same fields and use the same constructor order as the
                // wallpaper loop above.
                for (int i = 0; i < GIFArray.length(); i++) {
                    JSONObject c = GIFArray.getJSONObject(i);

                    c.getString("no");
                    String id = c.getString("image_id");
                    String imgurl = c.getString("image_url");
                    String thumurl = c.getString("image_thumb_url");
                    String name = c.getString("image_name");
                    String type = c.getString("type");
                    int view = c.getInt("view_count");
                    int down = c.getInt("download_count");
                    int set = c.getInt("set_count");
                    int share = c.getInt("share_count");
                    c.getString("cat_id");
                    c.getString("cat_name");
                    c.getString("tags");
                    c.getString("clid");
                    c.getString("clname");
                    int vip = c.getInt("vip");

                    GIFList.add(new WallpaperItem(id, name, imgurl, thumurl, type, view, down, set, share, vip));
                }

                AppConstants.gifList = GIFList;



                JSONArray AffArray = jsonObject.getJSONArray("HDAff");
                ArrayList<AdItem> AffList = new ArrayList<>();

                // Each affiliate entry needs all five keys. Its title, body, button text, target
                // link and icon URL are passed to AdItem in that order.
                for (int i = 0; i < AffArray.length(); i++) {
                    JSONObject c = AffArray.getJSONObject(i);

                    String titletxt = c.getString("adtt");
                    String desctxt = c.getString("adbd");
                    String buttontxt = c.getString("advt");
                    String urlPack = c.getString("adul");
                    String icnUrl = c.getString("adimg");


                    AffList.add(new AdItem(titletxt, desctxt, buttontxt, urlPack, icnUrl));
                }

                AppConstants.affiliateList = AffList;
                // Reaching this line means every section, from HDwallact to HDAff, was read and
                // stored.
                return true;
            } catch (Exception e) {
                // On any parse failure the share and store links are reset to the default Play
                // Store links, which overwrites an alternate URL set earlier in the same run.
                AppConstants.shareUrl = "https://play.google.com/store/apps/details?id=" + "com.example.greetings";
                AppConstants.storeUrl = "market://details?id=" + "com.example.greetings";
                u.logEvent("LoadInfo", "JSON", e.getMessage());
                return false;
            }
        } catch (Exception e) {
            u.logEvent("LoadInfo", "HTTP_REQUEST", e.getMessage());
            // Failures of client.post, and of the logging call in the inner catch, end up here.
            // The task then ends with an exception instead of a Boolean result.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onPreExecute() {
        // Called on the UI thread before doInBackground starts, so the listener can show its
        // loading state first.
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(final Boolean result) {
        // Called on the UI thread with doInBackground's result once it returns normally: true when
        // all content was stored, false for a null reply or a parse failure.
        listener.onLoadResult(result);
        super.onPostExecute(result);
    }
}
