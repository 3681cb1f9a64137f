/*
 * Shows the auto wallpaper's About layout and wires its up and link views to click handlers picked
 * by kind numbers. Navigating up only finishes the screen, so the user goes back to whatever
 * opened it.
 */
package com.launcher.auto.wallpaper.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.launcher.android13.R;

/**
 * The auto wallpaper's About page: up goes back, the link opens the project's page.
 */
public class AboutActivity extends AppCompatActivity {
    public static int sClickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.muzei_about);
        findViewById(R.id.about_up).setOnClickListener(new ClickDispatcher(this, 6));
        findViewById(R.id.about_link).setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public boolean onNavigateUp() {
        // Returning true tells the framework that the up navigation has been handled.
        finish();
        return true;
    }
}
