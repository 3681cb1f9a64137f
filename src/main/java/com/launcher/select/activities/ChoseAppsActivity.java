/*
 * Lists each app from IconEntry.loadApps as a checkbox and keeps selectedApps in step with the
 * ticks. The cancel and ok buttons go to listeners picked by kind numbers, and those listeners get
 * this activity.
 */
package com.launcher.select.activities;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.shape.icon.ButtonClickListener;
import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

import java.util.ArrayList;

import model.IconEntry;

/**
 * Lets the user choose apps; the chosen ones go back under "intent_key_apps".
 */
public class ChoseAppsActivity extends AppCompatActivity {
    /**
     * Holds the ticked components in the order they were last checked.
     */
    public final ArrayList<ComponentName> selectedApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_apps);
        ViewGroup list = findViewById(R.id.apps_list);
        for (IconEntry entry : IconEntry.loadApps(this)) {
            CheckBox box = new CheckBox(this);
            box.setText(entry.title);
            // Each listener captures its own app's component, so a tick changes only that entry.
            ComponentName app = entry.intent.getComponent();
            box.setOnCheckedChangeListener((button, checked) -> {
                // Removing before adding keeps the same component from appearing twice when it is
                // checked again. Unchecking only removes it.
                selectedApps.remove(app);
                if (checked) {
                    selectedApps.add(app);
                }
            });
            list.addView(box);
        }
        findViewById(R.id.cancel).setOnClickListener(new ViewActionListener(this, 2));
        findViewById(R.id.ok).setOnClickListener(new ButtonClickListener(this, 1));
    }
}
