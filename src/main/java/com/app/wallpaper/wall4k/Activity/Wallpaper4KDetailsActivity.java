/*
 * Shows a swipeable full-screen pager of wallpapers passed in through the launching intent, with
 * buttons to apply, share and download the current one and a bottom sheet of stats. onCreate reads
 * the start position and list from the intent, wires the pager and click listeners, and reports a
 * view count; the shared fields (position, imageUrl, imageId, wallpaperType) describe the current
 * item and are read by applyWallpaper, loadWallpaper and sendStatCount. Applying a still image
 * goes through a screen-choice dialog and WallpaperSetTarget; other types are fetched by Glide and
 * handed to gallery-saving callbacks. saveImageToStorage writes a Bitmap or raw bytes to
 * Pictures/SavedWallpapers, through MediaStore on Android 10 and later and as a direct file
 * otherwise.
 */
package com.app.wallpaper.wall4k.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.wallpaper.wall4k.Utils.ClickableViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;
import com.safedk.android.utils.Logger;

import app.wallpaper.detail.ActionClickListener;
import app.wallpaper.detail.DetailsPageChangeListener;
import app.wallpaper.detail.FetchStatsTask;
import app.wallpaper.detail.GifResultListener;
import app.wallpaper.detail.ImagePagerAdapter;
import app.wallpaper.detail.SaveToGalleryTarget;
import app.wallpaper.detail.SetWallpaperDialogListener;
import app.wallpaper.detail.WallpaperSetTarget;

import callback.AdCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import model.WallpaperItem;

public class Wallpaper4KDetailsActivity extends AppCompatActivity {

    /**
     * Pager over imageList; its current page index is tracked in position.
     */
    public ClickableViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public ArrayList<WallpaperItem> imageList;
    /**
     * position indexes both imageList and, in updateButtons, the AppConstants lists, so those
     * lists must line up with the intent's list; wallpaperType 1 marks an item that stays locked
     * until unlocked.
     */
    public int position = 0,wallpaperType = 0;
    public String imgType,imageUrl,imageId;
    public ProgressDialog progressDialog;
    /**
     * Order matters: setSingleChoiceItems reports the picked index 0, 1 or 2 to
     * SetWallpaperDialogListener.
     */
    public final CharSequence[] dialogItems = {" Home Screen "," Lock Screen "," Both Screen "};
    public ImageButton applyButton;
    public ImageView shareButton,downloadButton,infoButton,preview,vipBadge;
    public TextView tvWallpaperViews, tvWallpaperDownloads,tvWallpaperSets, tvWallpaperShare;
    public BottomSheetBehavior bottomSheet;
    public AdManager utils;
    public AlertDialog dialog;
    /**
     * Recomputed by updateButtons for the item at position.
     */
    public boolean isUnlocked;

    @Override
    public final void onBackPressed() {
        // When the back ad is on, only the interstitial is shown here and super.onBackPressed is
        // not called.
        if (AppConstants.showBackAd) {
            utils.showInterstitial(0, "back", true, false, AppConstants.backAdUnit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4kwallpaper_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setTitle("");
        this.setSupportActionBar(toolbar);
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getApplicationContext();
        Window window = this.getWindow();
        // Lets the layout extend under the status and navigation bars for full-screen images.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        utils = new AdManager(this, new AdCallback(this, 10));
        this.getSharedPreferences("status_app", Context.MODE_PRIVATE).edit();
        viewPager = findViewById(R.id.viewPager);
        applyButton = findViewById(R.id.tvApply);
        shareButton = findViewById(R.id.btnShare);
        downloadButton = findViewById(R.id.btnDownload);
        infoButton = findViewById(R.id.btnInfo);
        tvWallpaperViews = findViewById(R.id.tvWallpaperViews);
        tvWallpaperDownloads = findViewById(R.id.tvWallpaperDownloads);
        tvWallpaperSets = findViewById(R.id.tvWallpaperSets);
        tvWallpaperShare = findViewById(R.id.tvWallpaperShare);
        vipBadge = findViewById(R.id.ivVIP);

        Intent intent = getIntent();
        // POSITION falls back to 0; the "array" extra must hold a non-null list, or the get calls
        // below throw.
        position = intent.getIntExtra("POSITION", 0);
        imgType = intent.getStringExtra("imgType");
        imageList = (ArrayList<WallpaperItem>) intent.getSerializableExtra("array");
        pagerAdapter = new ImagePagerAdapter(this, this, imageList);
        // imageUrl, imageId and wallpaperType describe the starting item; for example POSITION 3
        // takes item 3's path, id and type.
        imageUrl = AppConstants.baseUrl + imageList.get(position).path;
        imageId = imageList.get(position).id;
        wallpaperType = imageList.get(position).wallpaperType;
        viewPager.setAdapter(pagerAdapter);
        // The adapter must be set before the current item, or the position has nothing to select.
        viewPager.setCurrentItem(position, true);
        viewPager.setOffscreenPageLimit(0);
        pagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new DetailsPageChangeListener(this));

        applyButton.setOnClickListener(new ActionClickListener(this,2));
        shareButton.setOnClickListener(new ActionClickListener(this,3));
        downloadButton.setOnClickListener(new ActionClickListener(this,4));
        updateButtons();

        RelativeLayout rlBottomSheet = findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams params = rlBottomSheet.getLayoutParams();
        // The bottom sheet works only if the view sits directly in a CoordinatorLayout with a
        // BottomSheetBehavior; both checks fail fast at startup otherwise.
        if (!(params instanceof CoordinatorLayout.LayoutParams))
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params)
                .getBehavior();
        if (!(behavior instanceof BottomSheetBehavior))
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        bottomSheet = (BottomSheetBehavior) behavior;

        // The stats sheet starts collapsed.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        findViewById(R.id.lyt_expand).setOnClickListener(new ActionClickListener(this,0));
        infoButton.setOnClickListener(new ActionClickListener(this,1));
        // Counts one view for the item the screen opens on.
        sendStatCount(position, "view");

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so the back interstitial applies to
        // it as well.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateButtons() {
        // A missing list counts as locked; for wallpaperType 1 that disables download and share.
        if (imgType.equals("photo")) {
            isUnlocked = AppConstants.categoryImageList != null && AppConstants.categoryImageList.get(position).unlocked;
        } else {
            isUnlocked = AppConstants.wallpaperList != null && AppConstants.wallpaperList.get(position).unlocked;
        }
        // Locked premium items show the VIP badge and dim download and share to 30% alpha while
        // disabling them; everything else is fully enabled.
        if (wallpaperType == 1 && !isUnlocked) {
            vipBadge.setVisibility(View.VISIBLE);
            downloadButton.setEnabled(false);
            downloadButton.setAlpha(0.3f);
            shareButton.setEnabled(false);
            shareButton.setAlpha(0.3f);
        } else {
            vipBadge.setVisibility(View.GONE);
            downloadButton.setEnabled(true);
            downloadButton.setAlpha(1.0f);
            shareButton.setEnabled(true);
            shareButton.setAlpha(1.0f);
        }
    }

    public final void applyWallpaper() {
        // Not cancelable, so the user cannot dismiss it while a wallpaper is being set.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        if (imageList.get(position).type.equals("image")) {
            // From Android 7.0 the user picks home, lock or both screens; older versions set the
            // wallpaper at once with flags 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                SpannableString title = new SpannableString("Choose:");
                // The span 0 to 7 covers all seven characters of "Choose:".
                title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setTitle(title);
                DialogInterface.OnClickListener onClickListener = new SetWallpaperDialogListener(this);
                // -1 means no item is preselected.
                builder.setSingleChoiceItems(dialogItems, -1, onClickListener);
                dialog = builder.create();
                dialog.show();
            } else {
                progressDialog.show();
                loadWallpaper(0);
            }
        } else {
            // Local copy so the Glide calls below use the URL as it was when the button was
            // pressed.
            String imageUrl = this.imageUrl;
            utils.showToast("Processing...");
            // Only API 30 and up take the raw download path; API 29 and below decode to a bitmap.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                @SuppressLint("CheckResult")
                RequestBuilder request = Glide
                        .with(this)
                        .download(imageUrl.replace(" ", "%20"))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .listener(new GifResultListener(this, imageUrl, 2));
                // submit() makes one future that serves as target and as listener
                request.submit();
            } else {
                RequestBuilder request =
                        Glide
                                .with(this)
                                .asBitmap()
                                .load(imageUrl);
                request.into(new SaveToGalleryTarget(this, 1));
            }
        }
        // A set is counted as soon as the action starts, before the dialog choice or the load
        // result is known.
        sendStatCount(position, "sets");
    }

    public final void loadWallpaper(int flags) {
        // Loads the current imageUrl as a Bitmap; flags is passed through unchanged to
        // WallpaperSetTarget.
        RequestBuilder request =
                Glide
                        .with(this)
                        .asBitmap()
                        .load(imageUrl);
        // The progress dialog stays up until WallpaperSetTarget has set the wallpaper or the load
        // has failed.
        request.into(new WallpaperSetTarget(this,flags));
    }

    public final void shareImageFile(File imageFile, String type) {
        try {
            // getUriForFile throws IllegalArgumentException when the file is outside the
            // provider's paths; the catch below logs it instead of crashing.
            Uri imageUri = FileProvider.getUriForFile(this, "com.example.wallpapers.provider", imageFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The receiving app needs read permission on the content URI to open the shared file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityWithLog(this, Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            utils.logError("Wallpaper4KDetailsActivity","shareImageFile",e.toString());
        }
    }

    public final void sendStatCount(int position, String type) {
        // The stat URL is the API base plus an action for the type, for example "view" gives base
        // + apiPath + apiSuffix + "&4k&act=count_view&id=" + imageId.
        String url = AppConstants.baseUrl + AppConstants.apiPath + AppConstants.apiSuffix;
        switch (type) {
            case "view":
                // imageId is the field, not derived from the position argument; position is only
                // passed on to FetchStatsTask as a string.
                url += "&4k&act=count_view&id=" + imageId;
                break;
            case "share":
                url += "&4k&act=count_share&id=" + imageId;
                break;
            case "download":
                url += "&4k&act=count_download&id=" + imageId;
                break;
            case "sets":
                url += "&4k&act=count_set&id=" + imageId;
                break;
        }
        // Offline, the count is dropped without a retry.
        if (utils.isOnline()) {
            FetchStatsTask statsTask = new FetchStatsTask(this);
            statsTask.execute(url, String.valueOf(position));
        }
    }

    /**
     * imageType gives the MIME subtype ("jpg" as "jpeg") and chooses JPEG ("jpg") or PNG for bitmaps;
     * other data types write nothing but still create the entry.
     */
    public static void saveImageToStorage(Wallpaper4KDetailsActivity activity, final Object imageData, final String imageType, final String fileName) {
        try {
            // Android 10 and later write through MediaStore; older versions write straight into
            // the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                // "jpg" is not a MIME subtype: it is stored as "image/jpeg".
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + (imageType.equals("jpg") ? "jpeg" : imageType));
                // The relative path puts the entry in Pictures/SavedWallpapers without a storage
                // permission.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/SavedWallpapers");

                Uri imageUri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues);

                // A null insert result is a failure: nothing is written and no success is shown.
                if (imageUri == null) {
                    throw new IOException("MediaStore insert failed");
                }
                // try-with-resources closes the stream even when the write fails.
                try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {

                    if (imageData instanceof Bitmap) {
                        ((Bitmap) imageData).compress(imageType.equals("jpg") ?
                                        Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                                100, outputStream);
                    } else if (imageData instanceof byte[]) {
                        outputStream.write((byte[]) imageData);
                    }

                    outputStream.flush();
                } catch (IOException e) {
                    // A half-written entry is removed before the failure is logged below.
                    resolver.delete(imageUri, null, null);
                    throw e;
                }
            } else {
                // Legacy path: the folder is created when missing, and fileName is used as given,
                // so it must carry its own extension.
                File storageDir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "SavedWallpapers");
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }

                File imageFile = new File(storageDir, fileName);
                // An existing file with the same name is overwritten.
                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {

                    if (imageData instanceof Bitmap) {
                        ((Bitmap) imageData).compress(imageType.equals("jpg") ?
                                        Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                                100, outputStream);
                    } else if (imageData instanceof byte[]) {
                        outputStream.write((byte[]) imageData);
                    }

                    outputStream.flush();
                }

                // Notify media scanner
                Uri fileUri = Uri.fromFile(imageFile);
                // Without this broadcast the file may not appear in gallery apps until the next
                // media scan.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                activity.sendBroadcast(mediaScanIntent);
            }

            // Reached only when no IOException was thrown in either branch.
            activity.utils.showToast("Download Wallpaper Successfully");

        } catch (IOException e) {
            e.printStackTrace();
            // Failures are logged and reported through AdManager; no success toast is shown.
            activity.utils.logError("Wallpaper4KDetailsActivity", "saveImageToStorage", e.toString());
        }
    }

    public static void startActivityWithLog(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            // A null intent is ignored instead of starting nothing and throwing.
            return;
        }
        context.startActivity(intent);
    }

}
