package com.launcher.select.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionCallback;
import app.shape.icon.ButtonClickListener;
import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

import java.util.ArrayList;

import model.IconEntry;

/**
 * Lets the user tick apps (appEntries, shared with its list) and returns their components; at
 * least minSelectCount (extra "min_count", 1 by default) must be ticked. The title (extra "title")
 * shows how many are ticked once the list is ready.
 */
public class SelectAppsActivity extends AppCompatActivity {
    public static ArrayList<IconEntry> appEntries;

    public boolean isReady;
    public int minSelectCount;
    public String title;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_apps);
        titleView = findViewById(R.id.apps_title);
        title = getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : titleView.getText().toString();
        minSelectCount = getIntent().getIntExtra("min_count", 1);
        appEntries = IconEntry.loadApps(this);
        ActionCallback counter = new ActionCallback(this, 22);
        ViewGroup list = findViewById(R.id.apps_list);
        for (IconEntry entry : appEntries) {
            CheckBox box = new CheckBox(this);
            box.setText(entry.title);
            box.setOnCheckedChangeListener((button, checked) -> {
                entry.selected = checked;
                counter.updateSelectionCount();
            });
            list.addView(box);
        }
        counter.updateSelectionCount();
        findViewById(R.id.cancel).setOnClickListener(new ButtonClickListener(this, 2));
        findViewById(R.id.ok).setOnClickListener(new ViewActionListener(this, 3));
        isReady = true;
    }
}
