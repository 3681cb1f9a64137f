/*
 * Shows a single back button whose click is handed to an ActionClickListener built with this
 * activity and code 10's neighbour 12.
 */
package com.liveeffectlib.wallpaper;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.ActionClickListener;

/** The list of effect wallpapers; its back button leaves it. */
public class WallpaperListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ActionClickListener(this, 12));
        setContentView(back, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
