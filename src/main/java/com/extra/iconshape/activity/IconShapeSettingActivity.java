package com.extra.iconshape.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adaptiveshape.IconProcessor;

import app.shape.icon.IconLoadTask;

import java.util.ArrayList;
import java.util.List;

import model.IconEntry;

/**
 * The icon-shape settings: the apps (set by whoever opens the screen), their original icons
 * (defaultIcons), the icons their apps give now (appIcons), and the list showing them in the
 * chosen shape. Opening it loads the icons, then reshapes them.
 */
public class IconShapeSettingActivity extends AppCompatActivity {
    public static List<IconEntry> apps = new ArrayList<>();

    public final List<Bitmap> appIcons = new ArrayList<>();
    public final List<Bitmap> defaultIcons = new ArrayList<>();
    public final IconProcessor iconProcessor = new IconProcessor();
    public volatile boolean isRefreshing;
    public RecyclerView.Adapter<?> adapter;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (IconEntry entry : apps) {
            defaultIcons.add(entry.icon);
        }
        new Thread(new IconLoadTask(this, 0)).start();
    }

    /** Called on the loading thread once appIcons is full: reshapes the icons. */
    public void onIconsLoaded() {
        new IconLoadTask(this, 1).run();
    }

    /** The views of the screen. */
    public static class Binding {
        public CompoundButton shapeToggle;
    }
}
