/*
 * Shows the images of the shared AppConstants.currentList in a ViewPager, starting at the page
 * index passed in the intent. onCreate sets up the toolbar, the suggestion strip, the banner, the
 * favorites database and the session tracker, then initSlider binds the pager and caches the
 * fields of the starting item. Each menu action works on whichever page the pager shows: it
 * toggles the favorite row, loads the full image through Glide for share, save, wallpaper or zoom,
 * toggles the overlays, or starts and stops auto-play on the shared handler. Accelerometer shakes
 * page forward between onResume and onPause. saveImage writes the loaded image out and leaves the
 * resulting Uri in savedUri.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.AppConstants;
import com.app.utils.AdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import adapter.SuggestAdapter;

import data.FavoriteDbHelper;
import data.SessionTracker;

import app.consent.SlideImageCallback;
import app.consent.AutoPlayTask;
import app.consent.ImageLoadTarget;
import app.consent.ImagePagerAdapter;
import app.consent.ItemActionListener;
import app.consent.PageChangeListener;
import app.consent.PostedAction;

import model.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Also the accelerometer listener; it is registered in onResume and unregistered in onPause and
 * onDestroy.
 */
public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Written by saveImage and cleared before each image load, so it only ever refers to the
     * latest saved image.
     */
    public Uri savedUri = null;
    /**
     * pageCount is the list size, used by play to detect the last page; imageVip equal to 1 marks
     * an image that needs unlocking.
     */
    public int pageCount,imageVip;
    public String imageUrl,categoryName,lastStyle,lastMessage;
    public String action;
    public ImageItem mCurrentItem;
    public FavoriteDbHelper favoriteHelper;
    public SessionTracker sessionTracker;
    public int position;
    /**
     * Time of the last accepted shake, in milliseconds, used to ignore shakes closer than 200 ms
     * apart.
     */
    public long lastShakeTime;
    public Menu menu;
    /**
     * reverseSlide flips on every accepted shake; autoPlaying is true while an AutoPlayTask chain
     * is queued on the handler.
     */
    public boolean reverseSlide=false,autoPlaying=false;
    public ImagePagerAdapter sliderAdapter;
    public ViewPager imagePager;
    public CoordinatorLayout rootLayout;
    public LinearLayout suggestLayout;
    /**
     * suggestVisible starts from AppConstants.enabled and is flipped by the suggest menu item;
     * helpShown tracks whether the help view is inside helpLayout.
     */
    public boolean suggestVisible,helpShown=false;
    public FrameLayout helpLayout;
    public int pendingCount = 0;
    /**
     * Created in initSlider and set to null in onDestroy, so every use checks it first.
     */
    public Handler handler;
    public SensorManager sensorManager;
    public AutoPlayTask autoPlayTask;
    public AdManager utils;

    /**
     * Needs menu, which is set only in onCreateOptionsMenu. For example, with imageVip 1 and the
     * image not unlocked, only the VIP item shows and save, share, wallpaper and overflow are
     * hidden; while auto-play runs those four stay hidden even for unlocked images.
     */
    public final void updateMenuVisibility() {
        boolean unlocked = AdManager.isUnlocked(categoryName, imageUrl);
        boolean showVip = imageVip == 1 && !unlocked;
        menu.findItem(R.id.menu_vip)
                .setVisible(showVip);
        // other buttons hide when locked
        boolean showOthers = !showVip && !autoPlaying;

        menu.findItem(R.id.menu_save)
                .setVisible(showOthers);

        menu.findItem(R.id.menu_share)
                .setVisible(showOthers);

        menu.findItem(R.id.menu_setaswallaper)
                .setVisible(showOthers);

        menu.findItem(R.id.menu_overflow)
                .setVisible(showOthers);
    }
    /**
     * Lays the suggestions out in a horizontal row; when AppConstants.subList is null no adapter
     * is set and the row stays empty.
     */
    public final void setupSuggestions() {
        RecyclerView rv = findViewById(R.id.rv_suggest_today);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        if (AppConstants.subList != null) {
            SuggestAdapter suggestAdapter = new SuggestAdapter(SlideImageActivity.this, AppConstants.subList, new SlideImageCallback(this));
            rv.setAdapter(suggestAdapter);
        }
    }
    /**
     * The title is set to an empty string so the bar shows only the up button and the menu.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("");
        } else {
            Log.e("SlideImageActivity", "getSupportActionBar() returned null");
        }
    }
    /**
     * Expects a non-empty AppConstants.currentList, which onCreate checks before calling this.
     */
    public final void initSlider() {

        sliderAdapter = new ImagePagerAdapter(this);
        imagePager = findViewById(R.id.image_slider);
        imagePager.setAdapter(sliderAdapter);

        position = getIntent().getIntExtra("POSITION_ID", 0);
        // An out-of-range POSITION_ID falls back to the first image instead of throwing from
        // currentList.get.
        if (position < 0 || position >= AppConstants.currentList.size()) position = 0;

        // The posted action runs on a later pass of the main thread, after this method has filled
        // the fields set below.
        imagePager.post(new PostedAction(this, 2));
        mCurrentItem = AppConstants.currentList.get(position);
        imageUrl = mCurrentItem.url;
        categoryName = mCurrentItem.category;
        imageVip = mCurrentItem.vip;
        // Cached once here; play compares the current page against pageCount - 1.
        pageCount = AppConstants.currentList.size();
        // A Handler built without arguments uses the looper of the calling main thread, so
        // auto-play steps run on the UI thread.
        handler = new Handler();
        sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
        // Seeding with the current time means a shake in the first 200 ms is ignored.
        lastShakeTime = System.currentTimeMillis();
        imagePager.addOnPageChangeListener(new PageChangeListener(this));
    }
    /**
     * When AppConstants.showBackAd is set, this method hands the press to the ad manager and does
     * not call super, so it does not close the activity itself.
     */
    @Override
    public final void onBackPressed() {
        if (AppConstants.showBackAd) {
            utils.showInterstitial(0, "back", true, false, AppConstants.backAdUnit);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);
        try {
            utils=new AdManager(this,new SlideImageCallback(this));
            setupToolbar();
            rootLayout = findViewById(R.id.bgLayout);
            suggestLayout = findViewById(R.id.ll_suggest);
            // The assignment stores AppConstants.enabled in suggestVisible and uses the same value
            // to pick the strip's first visibility.
            if (suggestVisible = AppConstants.enabled) {
                suggestLayout.setVisibility(View.VISIBLE);
            } else {
                suggestLayout.setVisibility(View.GONE);
            }
            // The strip is filled either way, so the suggest menu item can show it later.
            setupSuggestions();
            LinearLayout adContainer=findViewById(R.id.adView);
            FrameLayout fl_adplaceholder=findViewById(R.id.fl_adplaceholder);
            utils.loadBanner(adContainer,fl_adplaceholder);
            favoriteHelper=new FavoriteDbHelper(SlideImageActivity.this, 0);
            sessionTracker=SessionTracker.INSTANCE;
            sessionTracker.start(getApplicationContext());
            // An empty or null list closes the activity at once, because the pager code below
            // indexes into it.
            if (AppConstants.currentList != null && !AppConstants.currentList.isEmpty()) {
                initSlider();
            } else {
                utils.logError("SlideImageActivity", "onCreate", "OBJITEM_ALL_IMAGEURL_NULL");
                finish();
            }

        } catch (Exception e) {
            utils.logError("SlideImageActivity", "onCreate", e.getMessage());
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu m) {
        getMenuInflater().inflate(R.menu.photo_menu, m);
        menu=m;
        MenuItem vipItem = menu.findItem(R.id.menu_vip);
        if (vipItem != null) {
            vipItem.setVisible(false);
        }
        menu.findItem(R.id.menu_suggest);
        int curPos = imagePager.getCurrentItem();
        String myPath = AppConstants.currentList.get(curPos).url;
        ArrayList<ImageItem> imgList = favoriteHelper.findFavorites(myPath);
        if (imgList.size() == 0) {
            menu.findItem(R.id.menu_fav)
                    .setIcon(R.drawable.fav_white);
        } else {
            if (imgList.get(0).url.equals(myPath)) {
                menu.findItem(R.id.menu_fav)
                        .setIcon(R.drawable.fav_red);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(autoPlayTask);
            handler = null;
        }
        if(sensorManager!=null) {
            sensorManager.unregisterListener(this);
        }
        if (sessionTracker != null) {
            sessionTracker.stop();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Toggles the favorite for the current page. With no stored row, every display field
            // of the item is copied into a new row of the Favorite table. Otherwise all rows with
            // that imageurl are deleted, but only when the first row's url matches exactly.
            case R.id.menu_fav:
                position = imagePager.getCurrentItem();
                imageUrl = AppConstants.currentList.get(position).url;
                ArrayList<ImageItem> imgList = favoriteHelper.findFavorites(imageUrl);
                if (imgList.size() == 0) {
                    mCurrentItem = AppConstants.currentList.get(position);
                    categoryName = mCurrentItem.category;
                    imageUrl = mCurrentItem.url;
                    String _message = mCurrentItem.message;
                    imageVip = mCurrentItem.vip;
                    String _auto=mCurrentItem.autoImage;
                    String _headline=mCurrentItem.headline;
                    String _style=mCurrentItem.style;
                    int _pattern=mCurrentItem.pattern;
                    int _headlineColor=mCurrentItem.headlineColor;
                    int _borderColor=mCurrentItem.borderColor;
                    String _headlineFont=mCurrentItem.headlineFont;
                    String _borderFont=mCurrentItem.borderFont;
                    SQLiteDatabase db=favoriteHelper.getWritableDatabase();
                    ContentValues cv=new ContentValues();
                    cv.put("imagecatname",categoryName);
                    cv.put("imageurl",imageUrl);
                    cv.put("imagevip",imageVip);
                    cv.put("imgstyle",_style);
                    cv.put("imgpatern",_pattern);
                    cv.put("imgautoimg",_auto);
                    cv.put("imgheadline",_headline);
                    cv.put("imghlcolor",_headlineColor);
                    cv.put("imgbdcolor",_borderColor);
                    cv.put("imghlfont",_headlineFont);
                    cv.put("imgbdfont",_borderFont);
                    cv.put("imgmesg",_message);
                    db.insert("Favorite",null,cv);
                    db.close();
                    utils.showSnackbar(rootLayout, "Added to Favorite");
                    menu.findItem(R.id.menu_fav)
                            .setIcon(R.drawable.fav_red);
                } else {
                    if (imgList.get(0).url.equals(imageUrl)) {
                        imageUrl = AppConstants.currentList.get(position).url;
                        SQLiteDatabase db=favoriteHelper.getWritableDatabase();
                        db.delete("Favorite","imageurl = ?",new String[]{imageUrl});
                        db.close();
                        utils.showSnackbar(rootLayout, "Removed from Favorite");
                        menu.findItem(R.id.menu_fav)
                                .setIcon(R.drawable.fav_white);
                    }
                }

                return true;
            case R.id.menu_setaswallaper:
            case R.id.menu_share:
            case R.id.menu_save:
            case R.id.menu_zoom:
                // All four items share one loading path, and the chosen item is recorded in
                // action. saveImage reads action to pick the target folder, and the listener built
                // below receives it.
                int itemId = item.getItemId();
                if (itemId == R.id.menu_zoom) {
                    action = "zoom";
                } else {
                    switch (itemId) {
                        case R.id.menu_share:
                            action = "share";
                            break;

                        case R.id.menu_setaswallaper:
                            action = "setwall";
                            break;

                        case R.id.menu_save:
                            action = "save";
                            break;
                    }
                }

                // When offline nothing is loaded, and the item still counts as handled.
                if (utils.isOnline()) {
                    String currentAction = action;
                    // Both the local and the field take the pager's page, so later steps and
                    // callbacks agree on the index.
                    int currentPos = position = imagePager.getCurrentItem();
                    mCurrentItem = AppConstants.currentList.get(currentPos);
                    String category = mCurrentItem.category;
                    String autoCheck = mCurrentItem.autoImage;
                    String image = mCurrentItem.url;
                    // An autoImage of "N" picks the gallery path and any other value picks the
                    // live path. For example, category "x" and image "y.jpg" give baseUrl +
                    // galleryPath + "x/y.jpg".
                    String fullUrl = autoCheck.equals("N")
                            ? AppConstants.baseUrl + AppConstants.galleryPath + category + "/" + image
                            : AppConstants.baseUrl + AppConstants.livePath + category + "/" + image;
                    // Cleared so an action on this load cannot pick up the Uri from an earlier
                    // save.
                    savedUri = null;
                    // The page view is found by a tag equal to the page index, so the views handed
                    // to the target belong to the visible page.
                    final View layout = imagePager.findViewWithTag(currentPos);
                    final ImageView imgWall = layout.findViewById(androidx.constraintlayout.widget.R.id.image);
                    final LinearLayout ll_auto = layout.findViewById(R.id.ll_auto);
                    final TextView txt_Headline = layout.findViewById(R.id.img_headline);
                    final TextView txt_Mesg = layout.findViewById(R.id.img_mesg);
                    final LinearLayout ll_autoTop = layout.findViewById(R.id.ll_autoTop);
                    final TextView txt_HeadlineTop = layout.findViewById(R.id.img_headlineTop);
                    final TextView txt_MesgTop = layout.findViewById(R.id.img_mesgTop);
                    final LinearLayout ll_autoBottom = layout.findViewById(R.id.ll_autoBottom);
                    final TextView txt_HeadlineBottom = layout.findViewById(R.id.img_headlineBottom);
                    final TextView txt_MesgBottom = layout.findViewById(R.id.img_mesgBottom);
                    // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so repeated
                    // actions on the same image skip the network.
                    final RequestBuilder<Bitmap> currentRequestGlide = Glide.with(this)
                            .asBitmap()
                            .load(fullUrl)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);

                    // The target receives the image view, the three text layouts of the page and a
                    // listener carrying the action chosen above.
                    ImageLoadTarget target = new ImageLoadTarget(this, autoCheck, imgWall, currentPos, ll_auto, ll_autoTop, ll_autoBottom, txt_Headline, txt_Mesg, txt_HeadlineTop, txt_MesgTop, txt_HeadlineBottom, txt_MesgBottom, layout, new ItemActionListener(3, this, currentAction));
                    currentRequestGlide.into(target);

                }
                return true;

            // Flips the strip that onCreate filled, whatever its first visibility was.
            case R.id.menu_suggest:
                suggestVisible = !suggestVisible;
                if (suggestVisible) {
                    suggestLayout.setVisibility(View.VISIBLE);
                } else {
                    suggestLayout.setVisibility(View.GONE);
                }
                return true;
            // Auto-play is stopped first, with the play icon and the menu reset, so the pager does
            // not move while the rewarded ad is shown for this position.
            case R.id.menu_vip:
                if (autoPlaying) {
                    if (handler != null) handler.removeCallbacks(autoPlayTask);
                    menu.findItem(R.id.menu_play).setIcon(R.drawable.ic_play);
                    autoPlaying = false;
                    updateMenuVisibility();
                }
                utils.showRewarded(position,"reward");
                return true;
            case R.id.menu_help:
                // The first tap inflates the help layout into fl_help and the next tap removes it;
                // helpShown records which state holds.
                if (!helpShown) {
                    helpLayout = findViewById(R.id.fl_help);
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout helpView = (LinearLayout) inflater.inflate(R.layout.fragment_help, null);
                    helpLayout.addView(helpView);
                    helpShown = true;
                } else {
                    helpLayout.removeAllViews();
                    helpShown = false;
                }
                return true;
            // Toggles auto-play. Stopping removes the queued task. Starting is refused on the last
            // page: with 10 images, page index 9 equals pageCount - 1. Otherwise any old task is
            // removed before a new one is posted 5000 ms later, so only one chain is queued.
            case R.id.menu_play:
                if (autoPlaying) {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_play));
                    autoPlaying = false;
                    if (handler != null) {
                        handler.removeCallbacks(autoPlayTask);
                    }
                    utils.showSnackbar(rootLayout, "Auto Play Stopped");

                } else {
                    if (imagePager.getCurrentItem() == pageCount - 1) {
                        utils.showSnackbar(rootLayout, "Currently Last Image!! Not Start Auto Play");

                    } else {
                        if (handler != null) handler.removeCallbacks(autoPlayTask);
                        autoPlayTask = new AutoPlayTask(SlideImageActivity.this, 0);
                        handler.postDelayed(autoPlayTask, 5000);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_pause));
                        autoPlaying = true;

                    }
                }
                // Runs in every branch, because the autoPlaying flag decides whether save, share,
                // wallpaper and overflow are shown.
                updateMenuVisibility();
                return true;

            // The toolbar's up button takes the same path as the back button, including the
            // optional ad.
            case android.R.id.home:
                onBackPressed();
                return true;

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(!sessionTracker.stopped){
            sessionTracker.stop();
        }
        sensorManager.unregisterListener(this);
    }


    @Override
    public final void onResume() {
        super.onResume();
        if(sessionTracker==null){
            sessionTracker=SessionTracker.INSTANCE;
            sessionTracker.start(getApplicationContext());
        }else if(sessionTracker.stopped){
            sessionTracker.start(getApplicationContext());
        }
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            long curTime = System.currentTimeMillis();
            float gForce = (x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
            if (gForce >= 2 && (curTime - lastShakeTime >= 200)) {
                lastShakeTime = curTime;
                // Accepted shakes alternate. With reverseSlide false the pager moves forward one
                // page; with it true the current page is selected again, so only every other shake
                // advances.
                if (reverseSlide){
                     position=imagePager.getCurrentItem();
                     imagePager.setCurrentItem(position);
                    }else{
                    position=imagePager.getCurrentItem()+1;
                    imagePager.setCurrentItem(position);
                        }
                    reverseSlide=!reverseSlide;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    /**
     * Static, and it works on the given activity: it reads activity.action and writes the result
     * into activity.savedUri. It returns true only when the data was written without an
     * IOException.
     */
    public static boolean saveImage(SlideImageActivity activity, Object imageData) {
        OutputStream out = null;
        boolean saved = false;
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // never share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file;
        Uri uri = null;

        // Decide folder & name; share/setwall go to the cache dir
        boolean isShareOrWall = "share".equals(activity.action) || "setwall".equals(activity.action);


        if (!isShareOrWall) {
            // From Android Q onward the image is inserted through MediaStore into
            // Pictures/MDGreetings. DATE_ADDED is given in seconds and DATE_TAKEN in milliseconds,
            // as MediaStore expects. This branch returns early and skips the file path and the
            // scanner broadcast below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String relPath = Environment.DIRECTORY_PICTURES + "/MDGreetings";
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relPath);
                ContentResolver resolver = activity.getContentResolver();
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream os = resolver.openOutputStream(uri)) {
                        // A Bitmap is compressed to JPEG at quality 100, and a byte array is
                        // written as it is.
                        if (imageData instanceof Bitmap) {
                            ((Bitmap) imageData)
                                    .compress(Bitmap.CompressFormat.JPEG, 100, os);
                        } else if (imageData instanceof byte[]) {
                            os.write((byte[]) imageData);
                        }
                        os.flush();
                        os.close();
                        saved = true;
                    } catch (IOException e) {
                        // On a write failure the new MediaStore entry is deleted, so no empty
                        // image is left in the gallery.
                        resolver.delete(uri, null, null);
                    }
                    activity.savedUri = uri;
                }
                return saved;
            } else {
                // Before Android Q the file goes straight into the public Pictures/MDGreetings
                // directory, created when it is missing.
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File folder = new File(pictures, "MDGreetings");
                if (!folder.exists()) folder.mkdirs();
                file = new File(folder, fileName);
            }
        } else {

            File dir = activity.getExternalCacheDir();
            file = new File(dir, fileName);
        }
        // An IOException while writing leaves saved false, and the finally block closes the
        // stream.
        try {
            out = new FileOutputStream(file);
            if (imageData instanceof Bitmap) {
                ((Bitmap) imageData).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else if (imageData instanceof byte[]) {
                out.write((byte[]) imageData);
            }
            out.flush();
            out.close();
            saved = true;
        } catch (IOException ex) {
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
        // The media scanner broadcast asks the gallery to index the new file, and savedUri is set
        // to the file Uri whether or not the write succeeded.
        uri = Uri.fromFile(file);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        activity.savedUri = Uri.fromFile(file);
        return saved;
    }
}
