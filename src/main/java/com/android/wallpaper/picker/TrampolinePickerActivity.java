/*
 * Forwards the extras it was launched with to PassThroughCustomizationPickerActivity, then
 * finishes at once without showing its own UI.
 */
package com.android.wallpaper.picker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import common.ActivityLauncher;

public class TrampolinePickerActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // A launch with no extras becomes an empty bundle, so putExtras always receives a bundle.
        if (extras == null) {
            extras = new Bundle();
        }
        ActivityLauncher.launchActivity(this, new Intent(this, PassThroughCustomizationPickerActivity.class).putExtras(extras), 0);
        finish();
    }
}
