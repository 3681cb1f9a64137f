/*
 * Loads parallax wallpapers and shows them in a horizontal list. A WallpaperLoadTask started in
 * the constructor reports back through the load callbacks. Both the cached result and the fresh
 * result replace the shared wallpaperList and refresh the adapter, which reads the list through
 * getWallpaperList. The style button opens the weather style sheet, and updateType colours the
 * widget to match.
 */
package com.a13.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.List;

import effect.WallpaperLoadListener;
import loader.WallpaperLoadTask;

/**
 * The home-screen widget that shows the parallax wallpapers of the wallpaper list (the pref
 * guide_wallpaper_cfg_url), in the colour of its weather style; a tap opens the parallax gallery.
 */
public class ParallaxWallpaperDisplayWidgetView extends BasicWidget implements WallpaperLoadListener {
    /** Set while the widget handles a touch itself. */
    public static boolean sParallaxWidgetTouch;

    /**
     * The one list shared with the adapter; the load callbacks replace its contents and never
     * append.
     */
    private final ArrayList wallpaperList = new ArrayList();
    /**
     * Field initialisers run before the constructor body, so the adapter exists by the time it is
     * set on the list.
     */
    private final ParallaxWallpaperDisplayWidgetView$Adapter adapter = new ParallaxWallpaperDisplayWidgetView$Adapter(this);

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickDispatcher(this, 1));
        inflate(context, R.layout.widget_parallax, this);
        RecyclerView list = findViewById(R.id.parallax_list);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        findViewById(R.id.parallax_style).setOnClickListener(v -> showSheet(new ParallaxWeatherWidgetBottomDialogFragment(this)));
        WallpaperLoadTask task = new WallpaperLoadTask(context);
        // The callback is set before execute(), so the task has a listener to report to from the
        // start.
        task.callback = this;
        task.execute();
    }

    public static List getWallpaperList(ParallaxWallpaperDisplayWidgetView view) {
        return view.wallpaperList;
    }

    @Override
    public void updateType(String type) {
        // A type missing from the array falls back to the first style: indexOf gives -1, and
        // Math.max turns it into 0.
        showColorStyle(type, R.array.parallax_weather_types, R.array.parallax_weather_colors);
    }

    @Override
    public void onCacheLoad(ArrayList wallpapers, ArrayList mineWallpapers) {
        // Cached wallpapers are shown the same way as freshly loaded ones.
        onLoadNewUpdate(wallpapers, mineWallpapers);
    }

    @Override
    public void onLoadNewUpdate(ArrayList wallpapers, ArrayList mineWallpapers) {
        // Clearing first keeps repeated loads from stacking duplicates; notifyDataSetChanged then
        // rebinds every row.
        wallpaperList.clear();
        wallpaperList.addAll(wallpapers);
        adapter.notifyDataSetChanged();
    }

    /** The widget keeps the wallpapers it shows. */
    @Override
    public void onLoadFail(Exception e) {
    }
}
