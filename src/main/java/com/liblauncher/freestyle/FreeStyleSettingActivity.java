package com.liblauncher.freestyle;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.TaggedCallback;

import com.launcher.android13.R;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;

import widgetview.WidgetPreviewView;

/**
 * The free-style widget's settings (extra appWidgetId): the widget's preview, and the style chosen
 * for the widget and its index. A style that comes with the intent (extra_select_position,
 * item_name) is taken, kept in free_style_<appWidgetId> and shown.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public int styleIndex;
    public FreeStyleItemBean style;
    private int appWidgetId;
    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_style_setting);
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        ((WidgetPreviewView) findViewById(R.id.free_style_preview)).appWidgetId = appWidgetId;
        nameView = findViewById(R.id.free_style_name);
        nameView.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("free_style_" + appWidgetId, "No style"));
        takeStyle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        takeStyle(intent);
    }

    private void takeStyle(Intent intent) {
        if (intent.hasExtra("item_name")) {
            new TaggedCallback(this, 0).launchFreeStyle(intent.getIntExtra("extra_select_position", 0),
                    (FreeStyleItemBean) intent.getSerializableExtra("item_name"));
        }
    }

    /** Keeps the chosen style for the widget and shows it. */
    public void showStyle() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("free_style_" + appWidgetId, style.name).apply();
        nameView.setText(style.name);
    }
}
