/*
 * Shows only a close button whose click is handled by an ActionClickListener; searchItems is a
 * process-wide list that this class does not fill.
 */
package com.liveeffectlib.search;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.ActionClickListener;

import java.util.ArrayList;

/**
 * The live-effect wallpaper search; searchItems holds the wallpapers it searches. Its close button
 * leaves it.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * Static and untyped, so its contents outlive the activity and any caller may add objects of
     * any kind.
     */
    public static final ArrayList searchItems = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new ActionClickListener(this, 10));
        setContentView(close, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
