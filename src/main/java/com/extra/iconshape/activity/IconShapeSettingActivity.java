/*
 * Shows the installed apps' icons in a four-column grid and lets a switch choose round or unshaped
 * icons. onCreate loads the apps into the static apps list, copies each original icon into
 * defaultIcons, then hands IconLoadTask kind 0 to f_2.n; onIconsLoaded runs kind 1 on the calling
 * thread, and the switch hands kind 1 to f_2.n again after saving the shape. The adapter draws
 * apps.get(position).icon, so the grid has to be refreshed after apps or their icons change.
 */
package com.extra.iconshape.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adaptiveshape.AdaptiveIconShape;
import adaptiveshape.IconProcessor;

import app.shape.icon.ButtonClickListener;
import app.shape.icon.IconLoadTask;
import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.List;

import model.IconEntry;
import shape.ShapePrefs;

/**
 * The icon-shape settings: the apps, their original icons (defaultIcons), the icons their apps
 * give now (appIcons), and the list showing them in the chosen shape. Opening it loads the icons,
 * then reshapes them; the switch turns round icons ("pref_override_icon_shape") on or off and
 * reshapes them again.
 */
public class IconShapeSettingActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and is replaced on each onCreate.
     */
    public static List<IconEntry> apps = new ArrayList<>();

    public final List<Bitmap> appIcons = new ArrayList<>();
    /**
     * Filled in apps order, so index i is the original icon of apps.get(i).
     */
    public final List<Bitmap> defaultIcons = new ArrayList<>();
    public final IconProcessor iconProcessor = new IconProcessor();
    /**
     * volatile so a change made on one thread is seen at once on the others, since the icon work
     * runs off the UI thread.
     */
    public volatile boolean isRefreshing;
    public RecyclerView.Adapter<?> adapter;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_shape_setting);
        apps = IconEntry.loadApps(this);
        for (IconEntry entry : apps) {
            defaultIcons.add(entry.icon);
        }
        binding = new Binding();
        binding.shapeToggle = findViewById(R.id.shape_toggle);
        binding.shapeToggle.setChecked(ShapePrefs.isShapeEnabled(this));
        binding.shapeToggle.setOnCheckedChangeListener((button, checked) -> {
            // commit() writes synchronously, so the new shape is saved before the reshaping task
            // below is started.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_override_icon_shape",
                    (checked ? AdaptiveIconShape.CIRCLE : AdaptiveIconShape.NONE).label).commit();
            com.bumptech.glide.f_2.n(new IconLoadTask(this, 1), null);
        });
        findViewById(R.id.shape_row).setOnClickListener(new ViewActionListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new ButtonClickListener(this, 0));
        RecyclerView list = findViewById(R.id.icon_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(apps.get(position).icon);
            }

            @Override
            public int getItemCount() {
                // Reads the static list each time, so it counts whatever apps holds at that
                // moment.
                return apps.size();
            }
        });
        com.bumptech.glide.f_2.n(new IconLoadTask(this, 0), null);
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
