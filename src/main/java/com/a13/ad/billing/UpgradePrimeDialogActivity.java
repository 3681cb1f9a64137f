package com.a13.ad.billing;

import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

/** The popup that offers premium after an ad; showTimes counts how often it has shown. */
public class UpgradePrimeDialogActivity extends AppCompatActivity {
    public static int showTimes;
    public CheckBox noShowCheckBox;
}
