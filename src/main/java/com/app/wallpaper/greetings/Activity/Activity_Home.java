/*
 * Builds the app's home screen. onCreate loads three ad banners, wires every button to onClick,
 * shows a "today" image whose heading is picked by the hour, and fills the horizontal content rows
 * from static lists in AppConstants. Navigation runs through shared static state: openSlide and
 * openCategoryItem write listMode, currentList, subList or the category fields into AppConstants
 * before starting the next activity, and only a position and a few flags travel as intent extras.
 * Button taps do not open screens directly; each passes a content key to
 * AdManager.showInterstitial. The three setup row helpers share one pattern: hide the row when
 * forced or when its list is null or empty, otherwise attach an adapter and report construction
 * failures through adHelper.
 */
package com.app.wallpaper.greetings.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.AdCallback;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.utils.WallpaperAdListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import adapter.ItemAdapter;
import adapter.WallpaperAdapter;

import app.consent.HomeImageLoadListener;
import app.consent.ItemActionListener;
import app.consent.MultiModeHelper;
import app.consent.TodayClickListener;

import java.util.ArrayList;

import model.ImageItem;

public class Activity_Home extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed as indexKeysource for the photo wallpaper row. The gif row passes 1 instead, so this
     * value is what separates the two WallpaperAdapter rows.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Every one of these buttons is looked up in onCreate and given this activity as its click
     * listener, so onClick must have a case for each id.
     */
    public Button galleryButton, messageButton, wallpaperButton, gifButton,
            moreWallButton, moreGifButton, moreGaButton, moreGmButton,
            moreHrecGalleryButton, moreMesgButton, moreHolidayButton, moreGalleryButton,
            moreLifestyleButton, moreHrecMesgButton, moreMesgFestButton, moreGeButton, moreGnButton;
    /**
     * onCreate gives each of these recyclers a horizontal LinearLayoutManager with
     * setHasFixedSize(true). The setup row helpers then attach adapters to only some of them.
     */
    public RecyclerView homeGalleryRecycler, homeMesgRecycler, homeGifRecycler, homeMesgFestRecycler, homeWallRecycler,
            recGmRecycler, recGaRecycler, recGeRecycler, recGnRecycler,
            hrecGalleryRecycler, hrecMesgRecycler, homeHolidayRecycler, homeLifestyleRecycler;
    public CardView recWishCard;
    public RelativeLayout todayLayout;
    public TextView todayText;
    /**
     * These are the row containers the setup row helpers switch between VISIBLE and GONE.
     */
    public LinearLayout homeGalleryLayout, homeMesgLayout, homeGifLayout, homeMesgFestLayout, homeWallLayout,
            hrecMesgLayout, hrecGalleryLayout, homeHolidayLayout, homeLifestyleLayout;
    public boolean checked = false;
    public ProgressBar todayProgress;
    public AdManager adHelper;
    public int pendingPosition;
    public String pendingKey, pendingSuggest;
    public final ArrayList pendingList = new ArrayList();
    public int lockType;
    public String itemTitle, itemType;
    public boolean unlocked;

    // "P" lists open the image slider, "M" lists open the message slider
    public static void openSlide(Activity_Home activity, int index, String suggest) {
        // Read only on the message path, where it is sent as the HIDE_SUGGEST extra. Every "M"
        // case sets it to true.
        boolean hideSuggest = false;
        // suggest must not be null, because a switch on a null String throws NullPointerException
        // before any case is tested.
        switch (suggest) {
            case "today":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.todayList;
                AppConstants.subList = AppConstants.todaySubList;
                break;
            case "RVgallery":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.galleryList;
                AppConstants.subList = AppConstants.todaySubList;
                break;
            case "RVHrecgallery":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.hrecGalleryList;
                AppConstants.subList = AppConstants.hrecGallerySubList;
                break;
            case "RVholiday":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.holidayList;
                AppConstants.subList = AppConstants.holidaySubList;
                break;
            case "RVlifestyle":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.lifestyleList;
                AppConstants.subList = AppConstants.lifestyleSubList;
                break;
            case "RVRecGM":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.recGmList;
                AppConstants.subList = AppConstants.recGmSubList;
                break;
            case "RVRecGA":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.recGaList;
                AppConstants.subList = AppConstants.recGaSubList;
                break;
            case "RVRecGE":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.recGeList;
                AppConstants.subList = AppConstants.recGeSubList;
                break;
            case "RVRecGN":
                AppConstants.listMode = "P";
                AppConstants.currentList = AppConstants.recGnList;
                AppConstants.subList = AppConstants.recGnSubList;
                break;
            case "RVMesg":
                // The message cases leave AppConstants.subList untouched, so it keeps whatever an
                // earlier call assigned.
                AppConstants.listMode = "M";
                AppConstants.currentList = AppConstants.messageList;
                hideSuggest = true;
                break;
            case "RVHrecMesg":
                AppConstants.listMode = "M";
                AppConstants.currentList = AppConstants.hrecMesgList;
                hideSuggest = true;
                break;
            case "RVMesgFest":
                AppConstants.listMode = "M";
                AppConstants.currentList = AppConstants.messageFestList;
                hideSuggest = true;
                break;
            // An unknown key changes nothing, so listMode and currentList keep their previous
            // values and the slider opens whatever list an earlier call left behind.
            default:
                break;
        }

        Intent slideIntent;
        // The mode just set picks the target activity. For an unknown key, the mode left over from
        // an earlier call picks it instead.
        if (AppConstants.listMode.equals("P"))
            slideIntent = new Intent(activity, SlideImageActivity.class);
        else {
            slideIntent = new Intent(activity, SlideMesgActivity.class);
            slideIntent.putExtra("HIDE_SUGGEST", hideSuggest);
        }
        // index is the starting position within AppConstants.currentList. For example, 3 opens the
        // fourth item of the list chosen above.
        slideIntent.putExtra("POSITION_ID", index);
        activity.startActivity(slideIntent);
    }

    /**
     * Writes the list mode, title, items and sub-list into AppConstants, then starts
     * Activity_CategoryItem with IS_CATITEM set to false. The static fields are assigned before
     * startActivity, so they are already in place when the new screen starts.
     */
    public static void openCategoryItem(Activity_Home activity, String listmode, String title, ArrayList items, ArrayList subList) {
        AppConstants.listMode = listmode;
        AppConstants.categoryTitle = title;
        AppConstants.categoryItems = items;
        AppConstants.subList = subList;
        Intent categoryItemIntent = new Intent(activity, Activity_CategoryItem.class);
        categoryItemIntent.putExtra("IS_CATITEM", false);
        activity.startActivity(categoryItemIntent);
    }

    /**
     * Forcing empty to true hides the row even when the list has items; onCreate does this for the
     * home gallery row. The suggest strings passed here are the same keys that openSlide switches
     * on, such as "RVholiday".
     */
    public final void setupGalleryRow(boolean empty, LinearLayout recLayout, RecyclerView rv, ArrayList imageList, String suggest) {
        if (empty || imageList == null || imageList.isEmpty()) {
            recLayout.setVisibility(View.GONE);
        } else {
            recLayout.setVisibility(View.VISIBLE);
            // Only IllegalArgumentException is caught. In that case the row has already been made
            // visible but is left with no adapter, and the error is sent to adHelper.logError and
            // to Logcat.
            try {
                MultiModeHelper clickListener = new MultiModeHelper(this, imageList, suggest);

                ItemAdapter itemAdapter = new ItemAdapter(this, "gallery", imageList, clickListener);
                // A null recycler is only logged, so the row container stays visible and empty.
                if (rv != null) rv.setAdapter(itemAdapter);
                else Log.e("Error:", "setAdapterImageRV: recyclerView is null");
            } catch (IllegalArgumentException e) {
                adHelper.logError("Activity_Home", "setAdapterImageRV", e.getMessage());
                Log.e("Error:", "Activity_Home: Failed to create adapter: " + e.getMessage());
            }
        }
    }

    /**
     * Uses the "message" item layout. The type key, for example "RVMesgFest", goes to
     * ItemActionListener together with this activity.
     */
    public final void setupMesgRow(boolean empty, LinearLayout recLayout, RecyclerView rv, ArrayList imageList, String type) {
        if (empty || imageList == null || imageList.isEmpty()) {
            recLayout.setVisibility(View.GONE);
        } else {
            recLayout.setVisibility(View.VISIBLE);
            try {
                ItemAdapter itemAdapter = new ItemAdapter(this, "message", imageList, new ItemActionListener(2, this, type));
                if (rv != null) rv.setAdapter(itemAdapter);
                else Log.e("Error:", "setAdapterMesgRV: recyclerView is null");
            } catch (IllegalArgumentException e) {
                adHelper.logError("Activity_Home", "setAdapterMesgRV", e.getMessage());
                Log.e("Error:", "Activity_Home: Failed to create adapter: " + e.getMessage());
            }
        }
    }

    /**
     * indexKeysource is handed to both the adapter and its listener, so the two always see the
     * same value for a given row.
     */
    public final void setupWallRow(boolean empty, LinearLayout wallLayout, RecyclerView rv, ArrayList imageList, String type, int indexKeysource) {
        if (empty || imageList == null || imageList.isEmpty()) {
            wallLayout.setVisibility(View.GONE);
        } else {
            wallLayout.setVisibility(View.VISIBLE);
            try {
                WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this, imageList, indexKeysource);
                // The listener is set on the adapter before the adapter is attached to the
                // recycler, so items bound on the first layout already have it.
                wallpaperAdapter.listener = new WallpaperAdListener(this, type, indexKeysource);

                if (rv != null) rv.setAdapter(wallpaperAdapter);
                else Log.e("Error:", "setAdapterWallRV: recyclerView is null");
            } catch (IllegalArgumentException e) {
                adHelper.logError("Activity_Home", "setAdapterWallRV", e.getMessage());
                Log.e("Error:", "Activity_Home: Failed to create adapter: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onBackPressed() {
        MyApplication myApplication = (MyApplication) getApplication();
        Formatter.formatFileSize(myApplication, myApplication.getAvailableBytes());
        adHelper.showExitDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the view id. The first showInterstitial argument is 0 for every target
        // except the two gif buttons, which pass 1 along with the "4kwall" key.
        switch (view.getId()) {
            // The gallery and message buttons make the identical showInterstitial call. Only
            // listMode, set just before it, tells them apart, so it must be assigned first.
            case R.id.button_gallery:
                AppConstants.listMode = "P";
                adHelper.showInterstitial(0, "gallery", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_message:
                AppConstants.listMode = "M";
                adHelper.showInterstitial(0, "gallery", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_wallpaper:
                adHelper.showInterstitial(0, "4kwall", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_gif:
                adHelper.showInterstitial(1, "4kwall", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_gallery:
                AppConstants.listMode = "P";
                adHelper.showInterstitial(0, "gallery", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_mesg:
                AppConstants.listMode = "M";
                adHelper.showInterstitial(0, "gallery", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_mesgfest:
                adHelper.showInterstitial(0, "msgHoliday", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_ga:
                adHelper.showInterstitial(0, "imgRecGA", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_gm:
                adHelper.showInterstitial(0, "imgRecGM", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_ge:
                adHelper.showInterstitial(0, "imgRecGE", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_gn:
                adHelper.showInterstitial(0, "imgRecGN", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_hrec_gallery:
                adHelper.showInterstitial(0, "imgRec", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_hrec_mesg:
                adHelper.showInterstitial(0, "msgRec", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_holiday:
                adHelper.showInterstitial(0, "imgHoliday", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_lifestyle:
                adHelper.showInterstitial(0, "imgLifestyle", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_wall:
                adHelper.showInterstitial(0, "4kwall", true, false, AppConstants.itemOpenEnabled);
                break;
            case R.id.button_more_gif:
                adHelper.showInterstitial(1, "4kwall", true, false, AppConstants.itemOpenEnabled);
                break;
            // The shared text is the share_app string, a newline, the app name in double quotes, a
            // newline, then AppConstants.shareUrl.
            case R.id.button_share:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT is added only on this button path; the menu share in
                // onOptionsItemSelected builds the same text without it.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(
                        "android.intent.extra.TEXT",
                        getResources().getString(R.string.share_app)
                                + "\n\"" + getResources().getString(R.string.app_name)
                                + "\"\n" + AppConstants.shareUrl);
                startActivity(
                        Intent.createChooser(shareIntent, "Share link!"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adHelper = new AdManager(this, new AdCallback(this, 3));

        LinearLayout banner = findViewById(R.id.adView);
        LinearLayout adViewBottom = findViewById(R.id.adViewBottom);
        LinearLayout adViewMiddle = findViewById(R.id.adViewMiddle);

        FrameLayout placeholder = findViewById(R.id.fl_adplaceholder);
        FrameLayout bottom = findViewById(R.id.fl_bottom);
        FrameLayout middle = findViewById(R.id.fl_middle);

        // Three ad slots are filled: the top banner into its placeholder, then two
        // MEDIUM_RECTANGLE banners, one in the middle and one at the bottom.
        adHelper.loadBanner(banner, placeholder);
        adHelper.loadSizedBanner(this, adViewMiddle, middle, AdSize.MEDIUM_RECTANGLE);
        adHelper.loadSizedBanner(this, adViewBottom, bottom, AdSize.MEDIUM_RECTANGLE);

        galleryButton = findViewById(R.id.button_gallery);
        messageButton = findViewById(R.id.button_message);
        wallpaperButton = findViewById(R.id.button_wallpaper);

        gifButton = findViewById(R.id.button_gif);
        galleryButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        gifButton.setOnClickListener(this);

        LinearLayout llButtonLive = findViewById(R.id.ll_button_live);
        // The live-button row is always hidden on this screen, whatever the layout declares.
        llButtonLive.setVisibility(View.GONE);

        // Only three of the four top buttons get a replacement background drawable here; gifButton
        // keeps the one from the layout.
        galleryButton.setBackground(getDrawable(R.drawable.img_photo2));
        messageButton.setBackground(getDrawable(R.drawable.img_mesg2));
        wallpaperButton.setBackground(getDrawable(R.drawable.img_wallpaper2));

        homeGalleryLayout = findViewById(R.id.ll_home_gallery);
        homeGalleryRecycler = findViewById(R.id.rv_home_gallery);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the
        // recycler's own size, so it can skip a full relayout on updates.
        homeGalleryRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutHomeGallery = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeGalleryRecycler.setLayoutManager(layoutHomeGallery);

        hrecGalleryLayout = findViewById(R.id.ll_hrec_gallery);
        hrecGalleryRecycler = findViewById(R.id.rv_hrec_gallery);
        hrecGalleryRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHrecGallery
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hrecGalleryRecycler.setLayoutManager(layoutManagerHrecGallery);

        homeHolidayLayout = findViewById(R.id.ll_home_holiday);
        homeHolidayRecycler = findViewById(R.id.rv_home_holiday);
        homeHolidayRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHomeHolidayRecycler
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeHolidayRecycler.setLayoutManager(layoutManagerHomeHolidayRecycler);

        homeLifestyleLayout = findViewById(R.id.ll_home_lifestyle);
        homeLifestyleRecycler = findViewById(R.id.rv_home_lifestyle);
        homeLifestyleRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHomeLifestyle
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeLifestyleRecycler.setLayoutManager(layoutManagerHomeLifestyle);

        recWishCard = findViewById(R.id.cv_rec_wish);

        LinearLayout recGmLayout = findViewById(R.id.ll_rec_gm);
        recGmRecycler = findViewById(R.id.rv_rec_gm);
        recGmRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerGm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recGmRecycler.setLayoutManager(layoutManagerGm);

        LinearLayout recGaLayout = findViewById(R.id.ll_rec_ga);
        recGaRecycler = findViewById(R.id.rv_rec_ga);
        recGaRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerGa = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recGaRecycler.setLayoutManager(layoutManagerGa);

        LinearLayout recGeLayout = findViewById(R.id.ll_rec_ge);
        recGeRecycler = findViewById(R.id.rv_rec_ge);
        recGeRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerGe = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recGeRecycler.setLayoutManager(layoutManagerGe);

        LinearLayout recGnLayout = findViewById(R.id.ll_rec_gn);
        recGnRecycler = findViewById(R.id.rv_rec_gn);
        recGnRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerGn = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recGnRecycler.setLayoutManager(layoutManagerGn);

        homeMesgLayout = findViewById(R.id.ll_home_mesg);
        homeMesgRecycler = findViewById(R.id.rv_home_mesg);
        homeMesgRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHomeMesg = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeMesgRecycler.setLayoutManager(layoutManagerHomeMesg);

        hrecMesgLayout = findViewById(R.id.ll_hrec_mesg);
        hrecMesgRecycler = findViewById(R.id.rv_hrec_mesg);
        hrecMesgRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHrecHomeMesg = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hrecMesgRecycler.setLayoutManager(layoutManagerHrecHomeMesg);

        homeMesgFestLayout = findViewById(R.id.ll_home_mesgfest);
        homeMesgFestRecycler = findViewById(R.id.rv_home_mesgfest);
        homeMesgFestRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHomeMesgFest = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeMesgFestRecycler.setLayoutManager(layoutManagerHomeMesgFest);

        homeWallLayout = findViewById(R.id.ll_home_wall);
        homeWallRecycler = findViewById(R.id.rv_home_wall);
        homeWallRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHomeWallpaper = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeWallRecycler.setLayoutManager(layoutManagerHomeWallpaper);

        homeGifLayout = findViewById(R.id.ll_home_gif);
        homeGifRecycler = findViewById(R.id.rv_home_gif);
        homeGifRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerHomeGif = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        homeGifRecycler.setLayoutManager(layoutManagerHomeGif);

        moreHrecGalleryButton = findViewById(R.id.button_more_hrec_gallery);
        moreHolidayButton = findViewById(R.id.button_more_holiday);
        moreGalleryButton = findViewById(R.id.button_more_gallery);
        moreLifestyleButton = findViewById(R.id.button_more_lifestyle);

        moreHrecGalleryButton.setOnClickListener(this);
        moreHolidayButton.setOnClickListener(this);
        moreGalleryButton.setOnClickListener(this);
        moreLifestyleButton.setOnClickListener(this);

        moreGmButton = findViewById(R.id.button_more_gm);
        moreGaButton = findViewById(R.id.button_more_ga);
        moreGeButton = findViewById(R.id.button_more_ge);
        moreGnButton = findViewById(R.id.button_more_gn);

        moreGmButton.setOnClickListener(this);
        moreGaButton.setOnClickListener(this);
        moreGeButton.setOnClickListener(this);
        moreGnButton.setOnClickListener(this);

        moreHrecMesgButton = findViewById(R.id.button_more_hrec_mesg);
        moreMesgFestButton = findViewById(R.id.button_more_mesgfest);
        moreMesgButton = findViewById(R.id.button_more_mesg);

        moreHrecMesgButton.setOnClickListener(this);
        moreMesgFestButton.setOnClickListener(this);
        moreMesgButton.setOnClickListener(this);

        moreWallButton = findViewById(R.id.button_more_wall);
        moreGifButton = findViewById(R.id.button_more_gif);

        moreWallButton.setOnClickListener(this);
        moreGifButton.setOnClickListener(this);

        ImageView bannerImage = findViewById(R.id.banner);
        todayLayout = findViewById(R.id.rl_today);
        todayProgress = findViewById(R.id.pb_today);

        // The today block needs hasToday set and a non-null, non-empty todayList. Otherwise both
        // the today layout and its progress bar are hidden and the static banner image stays
        // visible.
        if (AppConstants.hasToday && AppConstants.todayList != null && AppConstants.todayList.size() > 0) {
            bannerImage.setVisibility(View.GONE);
            todayText = findViewById(R.id.tv_today);

            // Only todayMode 1 selects the time-based heading; any other value shows the fixed
            // "Today Selection" text.
            boolean useTimeBased = AppConstants.todayMode == 1;

            if (useTimeBased) {
                Context context = adHelper.getContext();
                boolean isLandscape = false;
                if (context != null) {
                    // With no context, isLandscape stays false and the hour-based greeting is
                    // used.
                    isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                }

                if (isLandscape) {
                    todayText.setText("Today Selection");
                } else {
                    // currentHour is read from AppConstants, not from the clock. 5 to 11 gives
                    // today_gm, 12 to 16 today_ga, 17 to 19 today_ge, and everything else
                    // today_gn. For example, hour 4 or hour 22 both fall through to today_gn.
                    int hour = AppConstants.currentHour;

                    int stringId;
                    if (hour >= 5 && hour < 12) {
                        stringId = R.string.today_gm;
                    } else if (hour >= 12 && hour < 17) {
                        stringId = R.string.today_ga;
                    } else if (hour >= 17 && hour < 20) {
                        stringId = R.string.today_ge;
                    } else {
                        stringId = R.string.today_gn;
                    }
                    todayText.setText(stringId);
                }
            } else {
                todayText.setText("Today Selection");
            }
            // The progress bar is shown before the Glide request starts. HomeImageLoadListener is
            // constructed without it, receiving only the image view, the kind and the overlay
            // views.
            todayProgress.setVisibility(View.VISIBLE);

            LinearLayout autoFontCenter = findViewById(R.id.ll_auto);
            TextView imgHeadline = findViewById(R.id.img_headline);
            TextView imgMessage = findViewById(R.id.img_mesg);

            LinearLayout autoFontTop = findViewById(R.id.ll_autoTop);
            TextView imgHeadlineTop = findViewById(R.id.img_headlineTop);
            TextView imgMessageTop = findViewById(R.id.img_mesgTop);

            LinearLayout autoFontBottom = findViewById(R.id.ll_autoBottom);
            TextView imgHeadlineBottom = findViewById(R.id.img_headlineBottom);
            TextView imgMessageBottom = findViewById(R.id.img_mesgBottom);

            // Only the first item of todayList is used; its autoImage, category and url choose the
            // overlay mode and build the image path.
            String kind = ((ImageItem) AppConstants.todayList.get(0)).autoImage;
            String imgfolder = ((ImageItem) AppConstants.todayList.get(0)).category;
            String imgThumbUrl = ((ImageItem) AppConstants.todayList.get(0)).url;

            ImageView todayImage = findViewById(R.id.iv_today);
            todayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String image300Url;
            // Kind "N" hides all three text overlays and loads from galleryPath. Any other kind
            // keeps the overlays and loads from livePath, and the listener receives them with the
            // kind so it can fill them.
            if (kind.equals("N")) {
                autoFontCenter.setVisibility(View.GONE);
                autoFontTop.setVisibility(View.GONE);
                autoFontBottom.setVisibility(View.GONE);
                // For folder "f" and file "a.jpg", the URL is baseUrl + galleryPath +
                // "f/a.jpg". No separator is added between base, path and folder.
                image300Url = AppConstants.baseUrl + AppConstants.galleryPath + imgfolder + "/" + imgThumbUrl;
            } else {
                image300Url = AppConstants.baseUrl + AppConstants.livePath + imgfolder + "/" + imgThumbUrl;
            }
            // The image is disabled before the load starts, and HomeImageLoadListener is given the
            // same view along with the overlay views.
            todayImage.setEnabled(false);

            HomeImageLoadListener requestListener = new HomeImageLoadListener(this, todayImage, kind, autoFontCenter
                    , autoFontTop, autoFontBottom, imgHeadline, imgMessage, imgHeadlineTop, imgMessageTop,
                    imgHeadlineBottom, imgMessageBottom);
            // The listener is attached before into(), so it is registered before the request runs
            // and receives that request's result.
            Glide.with(this).load(image300Url).listener(requestListener).centerCrop()
                    .into(todayImage);

            // The click listener is set even though the view was just disabled; a disabled view
            // does not deliver clicks until it is enabled again.
            todayImage.setOnClickListener(new TodayClickListener(this));
        } else {
            todayLayout.setVisibility(View.GONE);
            todayProgress.setVisibility(View.GONE);
        }

        // AppConstants.active is a static flag shared across the app; it is set here and again in
        // onResume.
        AppConstants.active = true;

        // A true first argument forces the row hidden whatever its list holds. In this sequence
        // the home gallery, home message and gif rows are hidden, while the others depend only on
        // whether their lists have items.
        setupGalleryRow(true, homeGalleryLayout, homeGalleryRecycler, AppConstants.galleryList, "RVgallery");
        setupGalleryRow(false, hrecGalleryLayout, hrecGalleryRecycler, AppConstants.hrecGalleryList, "RVHrecgallery");
        setupGalleryRow(false, homeHolidayLayout, homeHolidayRecycler, AppConstants.holidayList, "RVholiday");
        setupGalleryRow(false, homeLifestyleLayout, homeLifestyleRecycler, AppConstants.lifestyleList, "RVlifestyle");
        // The recommended-wish card is hidden unconditionally, so its four inner rows are never
        // shown from this method.
        recWishCard.setVisibility(View.GONE);
        setupMesgRow(true, homeMesgLayout, homeMesgRecycler, AppConstants.messageList, "RVMesg");
        setupMesgRow(false, hrecMesgLayout, hrecMesgRecycler, AppConstants.hrecMesgList, "RVHrecMesg");
        setupMesgRow(false, homeMesgFestLayout, homeMesgFestRecycler, AppConstants.messageFestList, "RVMesgFest");
        // "photo" pairs with index 0 (DEFAULT_INDEX) and "live" pairs with index 1. The same pair
        // goes to both the adapter and the WallpaperAdListener.
        setupWallRow(false, homeWallLayout, homeWallRecycler, AppConstants.wallList, "photo", DEFAULT_INDEX);
        setupWallRow(true, homeGifLayout, homeGifRecycler, AppConstants.gifList, "live", 1);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Hides the home item from the inflated menu before the base class handles the menu.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.menu_home);
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share builds the same text as the share button but with no NEW_DOCUMENT flag. Exit opens
        // the same dialog as Back. Any other item falls through to the base class.
        switch (item.getItemId()) {
            case R.id.menu_shareapp:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        getResources().getString(R.string.share_app)
                                + "\n\"" + getResources().getString(R.string.app_name)
                                + "\"\n" + AppConstants.shareUrl);
                startActivity(Intent.createChooser(intent, "Share link!"));
                return true;
            case R.id.menu_exit:
                adHelper.showExitDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the shared flag each time the activity returns to the foreground, not only on
        // first creation.
        AppConstants.active = true;
    }

}
