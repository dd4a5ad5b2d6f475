/*
 * Shows the bundled privacy.html asset in a WebView under a toolbar, reading the whole file into
 * memory and loading it as HTML. A click on the toolbar's navigation icon goes to a
 * ClickDispatcher of kind 0. onDestroy destroys the WebView before the activity itself.
 */
package com.app.wallpaper.greetings.Activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.utils.AdManager;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.ClickDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class Activity_Privacy extends AppCompatActivity {

    public Toolbar toolbar;
    public WebView webView;
    public AdManager ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Built with the activity alone, without a result callback; initAds runs only after the
        // toolbar is set up.
        ads = new AdManager(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_privacy));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 0));

        ads.initAds();

        webView = findViewById(R.id.webView1);
        try {
            InputStream input = getAssets().open("privacy.html");
            // The buffer is sized from available() and filled by one read call.
            byte[] page = new byte[input.available()];
            input.read(page);
            input.close();
            // The true argument also drops cached disk files before the page loads.
            webView.clearCache(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the base-URL variant is used, with the bytes decoded with the
                // platform default charset.
                webView.loadDataWithBaseURL(null, new String(page), "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                // loadData reads '#' and '%' in plain data as URL syntax, so the page goes base64.
                webView.loadData(Base64.encodeToString(page, Base64.NO_PADDING), "text/html;charset=UTF-8", "base64");
            }
        } catch (IOException e) {
            // A missing or unreadable asset only prints the stack trace, and the WebView stays
            // empty.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still intact.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
