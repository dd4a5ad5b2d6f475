/*
 * Shows the messages from the shared AppConstants.currentList one per page in a ViewPager, opening
 * at the index passed in the intent. onCreate sets up the toolbar, the ad manager, an optional
 * horizontal suggestion strip fed from AppConstants.subList, one of two ad slots and the pager.
 * After that, the options menu reads the pager's current page to share its message, flips
 * showAuthor, or shows and hides the strip. The fields set in onCreate are read by the menu
 * handlers, and the pager adapter is given this activity.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.google.android.gms.ads.AdSize;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;
import com.safedk.android.utils.Logger;

import adapter.SuggestAdapter;

import app.consent.AutoPlayTask;
import app.consent.SlideMesgCallback;
import app.consent.SlidePagerAdapter;

import java.util.ArrayList;
import java.util.Objects;

import model.ImageItem;

/**
 * Pages through the messages in AppConstants.currentList, with an optional suggestion strip and a
 * banner. The options menu handles sharing, the author toggle and the strip toggle.
 */
public class SlideMesgActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageItem currentMessage;
    public int position;
    /**
     * Flipped by the menu_sub item; when true, a shared message carries its note after the quote.
     */
    public boolean showAuthor = true;
    /**
     * Starts false and is not changed in this class, so the menu_sub item stays visible.
     */
    public boolean subscribed = false;

    public Toolbar toolbar;

    public SlidePagerAdapter pagerAdapter;
    public LinearLayout suggestLayout;
    /**
     * Whether the strip is showing right now; it starts from AppConstants.enabled and flips with
     * the suggest menu item.
     */
    public boolean suggestEnabled;
    /**
     * True when the intent asks for it or there are no suggestions; it hides the strip and its
     * menu item and picks the bottom medium-rectangle ad.
     */
    public boolean hideSuggest;
    public AdManager adHelper;

    @Override
    public final void onBackPressed() {
        // With the back ad on, back shows an interstitial tagged back instead of the default
        // handling, so this call does not finish the activity.
        if (AppConstants.showBackAd) {
            adHelper.showInterstitial(0, "back", true, false, AppConstants.backAdUnit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        // Throws here if the toolbar did not produce an action bar, rather than failing at the
        // next call.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        adHelper = new AdManager(this, new SlideMesgCallback(this));

        // With no messages, it logs the event and closes before any view reads the list, so the
        // indexing below and in the menu never sees an empty list.
        if (AppConstants.currentList == null || AppConstants.currentList.isEmpty()) {
            adHelper.logEvent("SlideMesgActivity", "onCreate", "mAllMesg_Null");
            finish();
            return;
        }

        Intent intent = getIntent();
        position = intent.getIntExtra("POSITION_ID", 0);
        hideSuggest = intent.getBooleanExtra("HIDE_SUGGEST", false);

        // Out-of-range starts fall back to the first page; for example, POSITION_ID 7 with five
        // messages gives 0.
        if (position < 0 || position >= AppConstants.currentList.size())
            position = 0;

        // No suggestion data forces hidden mode, which also hides the suggest menu item and
        // selects the larger bottom ad.
        if (AppConstants.subList == null || AppConstants.subList.size() == 0) {
            hideSuggest = true;
        }

        suggestLayout = findViewById(R.id.ll_suggest);
        suggestEnabled = AppConstants.enabled;
        // The strip is set up whenever suggestions are not hidden, and shows at first only when
        // AppConstants.enabled is true; the suggest menu item shows or hides it.
        if (!hideSuggest) {

            suggestLayout.setVisibility(suggestEnabled ? View.VISIBLE : View.GONE);
            RecyclerView rv_SugMain = findViewById(R.id.rv_suggest_today);
            rv_SugMain.setHasFixedSize(true);
            rv_SugMain.setLayoutManager(new LinearLayoutManager(SlideMesgActivity.this, RecyclerView.HORIZONTAL, false));

            ArrayList arrayList = AppConstants.subList;
            if (arrayList != null) {
                rv_SugMain.setAdapter(new SuggestAdapter(SlideMesgActivity.this, arrayList, new SlideMesgCallback(this)));
            }

        } else
            suggestLayout.setVisibility(View.GONE);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_banner = findViewById(R.id.fl_adplaceholder);

        LinearLayout adViewBottom = findViewById(R.id.adViewBottom);
        FrameLayout fl_adplaceholderBottom = findViewById(R.id.fl_bottom);

        // Only one ad slot is filled: the medium rectangle goes in the bottom container when the
        // strip is hidden, otherwise a standard banner goes in the adView container.
        if (hideSuggest) {
            adHelper.loadSizedBanner(this, adViewBottom, fl_adplaceholderBottom, AdSize.MEDIUM_RECTANGLE);
        } else {
            adHelper.loadBanner(adView, fl_banner);
        }

        pagerAdapter = new SlidePagerAdapter(SlideMesgActivity.this);
        viewPager = findViewById(R.id.image_slider);
        viewPager.setAdapter(pagerAdapter);

        // Posted so the task runs later on the UI thread, after onCreate returns and the pager
        // already has its adapter.
        viewPager.post(new AutoPlayTask(this, 1));


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mesg_menu, menu);
        menu.findItem(R.id.menu_sub).setVisible(!subscribed);

        if (hideSuggest) {
            menu.findItem(R.id.menu_suggest).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sub:
                showAuthor = !showAuthor;
                // ViewPager.setAdapter moves the pager back to page 0, so the current page is read
                // first and restored afterwards; rebinding makes the pager build its pages again
                // after the flag change.
                position = viewPager.getCurrentItem();
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(position);
                return true;

            case R.id.menu_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The chooser is cleared from this task when the task is reset from the launcher.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                int currentItem = viewPager.getCurrentItem();
                currentMessage = AppConstants.currentList.get(currentItem);
                // Fields holding empty text or the literal text null count as missing. Example:
                // text Hola, author Ana, note x gives the quote marks around Hola, a dash and Ana,
                // then a blank line and (x), the last part only while showAuthor is true.
                String note = !currentMessage.note.equals("null") &&
                        !currentMessage.note.equals("") ? "("
                        + currentMessage.note + ")" : "";
                String quote = "\u275D" + " " + currentMessage.text +
                        " " + "\u275E" +
                        (!currentMessage.author.equals("null") &&
                                !currentMessage.author.equals("") ? " " + "\u2014"
                                + currentMessage.author : "");
                share.putExtra(Intent.EXTRA_TEXT,
                        showAuthor && !note.equals("") ? quote + "\n\n" + note : quote);
                startActivitySafely(this, Intent.createChooser(share, "Share Message"));
                return true;

            case R.id.menu_suggest:
                suggestEnabled = !suggestEnabled;
                if (suggestEnabled) {
                    suggestLayout.setVisibility(View.VISIBLE);
                } else {
                    suggestLayout.setVisibility(View.GONE);
                }
                return true;

            case android.R.id.home:
                // Up goes through onBackPressed so it takes the same back-ad path.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Starts the intent from the given context after writing a fixed log line; a null intent is
     * ignored.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
