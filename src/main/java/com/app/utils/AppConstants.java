/*
 * Holds app-wide state as static fields: ad unit identifiers, server addresses, content lists
 * loaded from the server, counters and on/off switches. None of it has behaviour, and other
 * classes read and write the fields directly, so a value set on one screen is seen by every other
 * for as long as the process lives. JsonHttpClient.post takes its connect and read timeouts from
 * timeoutMillis, and ConsentDismissListener reads debug and sets adsConsentGiven. Fields with no
 * initializer start as null, 0 or false, so readers of the list and string fields must handle null
 * until something assigns them.
 */
package com.app.utils;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.ImageItem;
import model.WallpaperItem;

/**
 * Declared abstract with no instance members, so it is used only through its static fields;
 * implementing Serializable has no effect on them, because Java serialization does not write
 * static fields.
 */
public abstract class AppConstants implements Serializable {
    public static String faceapplovinbannerid;
    public static ArrayList faceapplovinbannerid_fb;
    public static String faceapplovinrewarded;
    public static ArrayList faceapplovinnativeid;
    public static String facebannerslider;
    public static ArrayList faceapplovinnativeid_fb;
    public static String faceinte;
    public static ArrayList faceapplovinrewarded_fb;
    public static String facenativeid;
    public static ArrayList facenativepgid;
    public static String facereward;
    public static ArrayList faceinte_fb;
    public static String admobrewarded = "YOUR_AD_UNIT_ID_1";
    public static ArrayList facereward_fb;
    public static String admobinte = "YOUR_AD_UNIT_ID_2";
    public static ArrayList googlebannerapplovin_adx;
    public static String adMobInterstitialId = "YOUR_AD_UNIT_ID_3";
    public static ArrayList googleinteapplovin_adx;
    public static String admobbannerid = "YOUR_AD_UNIT_ID_4";
    public static ArrayList googlerewardapplovin_adx;
    public static String googlebannerapplovin;
    public static ArrayList inMobiApplovin_im;
    public static String googleinteapplovin;
    public static ArrayList inmobiinte_fb;
    public static String googlerewardapplovin;
    public static ArrayList inmobiinte_im_fb;
    public static String inMobiApplovin;
    public static ArrayList inmobiinativeid_im_fb;
    public static String inmobiinte;
    public static ArrayList applovinbanerid;
    public static String inmobiinte_im;
    public static ArrayList applovinbanerid_fb;
    public static String inmobiappid;
    public static ArrayList applovininte;
    public static String inmobinative;
    public static ArrayList inmobinative_im_fb;
    public static String inmobiappid_im;
    public static ArrayList inmobiinative_fb_li;
    /**
     * JsonHttpClient.post uses this for both the connect and the read timeout, so 5000 allows up
     * to 5 s to connect and up to 5 s of waiting for data on each read; HttpURLConnection treats 0
     * as no timeout.
     */
    public static int timeoutMillis = 5000;
    public static long lastAdTime;
    public static long appStartTime;
    public static double appSelection;
    public static ArrayList inmobi_bannerfb;
    public static double trafficRatio;
    public static ArrayList inmobi_bannerfbli;
    public static String inmobiinativeid;
    public static String inmobiinative_im;
    public static int countAppsWithVendor;
    public static String inmobibannerslider;
    public static int api_currentRequest;
    /**
     * ConsentDismissListener checks this together with a form error; it is false by default.
     */
    public static boolean debug;
    public static String inmobiinative_fb;
    public static boolean auhinte;
    public static boolean auhvideo;
    public static List appcms_listOriginal;
    public static boolean supermobro2row;
    public static boolean usefibn;
    public static List appcms_listFiltered;
    public static boolean usefib2;
    public static boolean useappl;
    public static boolean flagloop;
    /**
     * ConsentDismissListener sets this to true when the consent form is dismissed and the consent
     * information allows ad requests.
     */
    public static boolean adsConsentGiven;
    public static boolean flagAlarm;
    public static boolean trafficDistributor;
    public static boolean test_supermob;
    public static boolean isAdShowing;
    public static int api_maxRequest;
    public static String inmobibanner;
    public static boolean isInterstitialLoaded;
    public static boolean banner = true;
    public static boolean isRewardedLoaded;
    public static int adclick_count;
    public static boolean isBannerLoaded;
    public static int ad_clickcount_app;
    public static ArrayList installedAppPackageNames;
    public static int adclickcount_in_live;
    /**
     * This field and the others set to an empty string can be read or concatenated from the start
     * without a null check, unlike the string fields with no initializer.
     */
    public static String clientPackageName = "";
    public static int adclickcount_in = 6;
    public static String activityIntentAction = "";
    public static int defaultidtime_app = 2;
    public static String _CountryName = "";
    /**
     * Each of these holds at most one ad object, shared by every screen; assigning a new ad
     * replaces the reference to the old one.
     */
    public static InterstitialAd interstitialAd;
    public static String file_url1 = "";
    public static MaxInterstitialAd currentInterstitial;
    public static String appurl = "";
    public static RewardedAd rewardedAd;
    public static ArrayList installedAppNames;
    /**
     * baseUrl and fallbackUrl start with the same value, so switching between them changes nothing
     * until one of them is reassigned.
     */
    public static String baseUrl = "https://api.example";
    public static ArrayList appsWithVendor;
    public static String fallbackUrl = "https://api.example";
    public static boolean isAppEnabled = true;
    public static String mirrorUrl = "https://mirror.example";
    public static int default_int_count;
    public static String stfetchurl;
    public static int default_int_count_live;
    public static String stfetchurlnew;
    public static ArrayList appDeviceToken;
    public static String stfetchurlapiprefix;
    public static ArrayList appName;
    public static String versionName;
    public static ArrayList inmobi_systemidnative;
    /**
     * These three lists start empty rather than null, so items can be added at once.
     */
    public static ArrayList faceInte_Api_fb_10 = new ArrayList();
    public static ArrayList faceInte_Api_fb_20 = new ArrayList();
    public static ArrayList faceInte_Api_fb_28 = new ArrayList();
    public static String system_banner_api_count = "P";
    /**
     * final fixes only the reference: the contents of the list can still change, but the field can
     * never point at another list.
     */
    public static final ArrayList android_color_combination = new ArrayList();
    public static final ArrayList inmobiNativeChange = new ArrayList();
    public static final ArrayList inmobi_native = new ArrayList();
    public static String fullUrl = "";
    public static String ipaddress = "";
    public static boolean balancingAcknowledged = false;

    // Lists loaded from the server (WishesLoadTask, WallpaperLoadTask, CategoryLoadTask) and
    // handed between screens.
    public static ArrayList todayList, todaySubList, galleryList, hrecGalleryList, hrecGallerySubList;
    public static ArrayList holidayList, holidaySubList, lifestyleList, lifestyleSubList;
    public static ArrayList recGmList, recGaList, recGeList, recGnList;
    public static ArrayList recGmSubList, recGaSubList, recGeSubList, recGnSubList;
    public static ArrayList messageList, hrecMesgList, messageFestList, affiliateList;
    public static ArrayList subList, categoryItems, latestWallpapers;
    public static ArrayList allCategories, primaryCategories, secondaryCategories;
    /**
     * These few lists carry element types; the raw lists above need casts when their elements are
     * read.
     */
    public static ArrayList<ImageItem> currentList;
    public static ArrayList<WallpaperItem> wallList, gifList;
    public static List<WallpaperItem> categoryImageList, wallpaperList;
    public static List currentAdSource;
    /**
     * Created empty when the class loads, so these can be filled without first assigning a list.
     */
    public static ArrayList mainItems = new ArrayList();
    public static ArrayList otherItems = new ArrayList();
    public static ArrayList rewardedItems = new ArrayList();

    // Request and content settings. The paths are the loader's own script and image folders.
    public static String listMode, categoryTitle, requestUrl, categoryId, categoryUrl;
    public static String apiPath = "/atv5.php";
    public static String apiSuffix = "?pk=com.example.greetings";
    public static String galleryPath = "/images/";
    public static String livePath = "/auto/";
    public static String storeUrl, shareUrl, altUrl, altUrlFlag, userId, language, platform;
    public static String baseCode, mirrorCode, fallbackCode, fallbackId;
    public static String featureFlags = "";
    public static String googleBannerId, googleInterstitialId, googleNativeId, googleAppOpenId, googleRewardedId;
    public static String secondaryBannerId, secondaryInterstitialId, secondaryNativeId, secondaryRewardedId;
    public static String configAi, configLa, configCa, configCta, configTp, configI4k, configI4kth, configAp, configAim;
    /**
     * These start at 0 until assigned.
     */
    public static int currentHour, versionCode, sdkVersion, todayMode, displayMode, retryCount;
    public static int configAbm, configAdsw, configAdswc;

    // Switches: the server's feature flags (SplashCallback) and the screens' state.
    public static boolean ready, active, enabled, hasToday, showExit, isTablet, wallpapersLoaded;
    public static boolean showBackAd, backAdUnit, canShowAd, rewardedLocked, rewarded, saveRewards;
    public static boolean bannerFailed, adMobInitialized, bannerAdsDisabled;
    /**
     * Every switch in these groups starts false except adMobEnabled, which starts true.
     */
    public static boolean adMobEnabled = true;
    public static boolean openAdEnabled, itemOpenEnabled, itemAdEnabled, reducedAds, extraAdEnabled;
    public static boolean displayModeEnabled, displayModeAlt, extraFeatureEnabled, itemAdSkipped, minimalAds;
}
