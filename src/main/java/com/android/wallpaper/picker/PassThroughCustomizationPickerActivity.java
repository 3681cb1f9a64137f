package com.android.wallpaper.picker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the customization picker with the extras it was started with, then leaves.
 */
public class PassThroughCustomizationPickerActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, CustomizationPickerActivity.class).putExtras(getIntent()));
        finish();
    }
}
