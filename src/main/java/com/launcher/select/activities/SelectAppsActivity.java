package com.launcher.select.activities;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.IconEntry;

/**
 * Lets the user tick apps (appEntries, shared with its list) and returns their components; at
 * least minSelectCount must be ticked. The title shows how many are ticked once the list is ready.
 */
public class SelectAppsActivity extends AppCompatActivity {
    public static ArrayList<IconEntry> appEntries;

    public boolean isReady;
    public int minSelectCount;
    public String title;
    public TextView titleView;
}
