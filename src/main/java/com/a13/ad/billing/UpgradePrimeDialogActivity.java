/*
 * Shows the premium upsell popup, counts each creation in the static showTimes, and wires the
 * upgrade and later buttons to listeners that are built from this activity and an action code.
 */
package com.a13.ad.billing;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.ActionClickListener;
import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

/** The popup that offers premium after an ad; showTimes counts how often it has shown. */
public class UpgradePrimeDialogActivity extends AppCompatActivity {
    /**
     * Static, so the count covers every instance for the life of the process and goes back to 0
     * when the process restarts.
     */
    public static int showTimes;
    public CheckBox noShowCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_prime_dialog);
        showTimes++;
        noShowCheckBox = findViewById(R.id.no_show);
        findViewById(R.id.upgrade).setOnClickListener(new ViewActionListener(this, 7));
        findViewById(R.id.later).setOnClickListener(new ActionClickListener(this, 3));
    }
}
