package com.launcher.select.activities;

import android.content.ComponentName;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lets the user choose apps; the chosen ones go back under "intent_key_apps".
 */
public class ChoseAppsActivity extends AppCompatActivity {
    public final ArrayList<ComponentName> selectedApps = new ArrayList<>();
}
