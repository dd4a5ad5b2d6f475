/*
 * Shows the update screen, whose single button is handled by a ClickDispatcher with code 1; back
 * finishes the activity and moves the task to the background instead of returning to an earlier
 * screen.
 */
package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.ClickDispatcher;

public class Activity_Updated extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);

        Button button = findViewById(R.id.button_updated);
        button.setOnClickListener(new ClickDispatcher(this, 1));
    }

    @Override
    public void onBackPressed() {
        finish();
        moveTaskToBack(true);
    }
}
