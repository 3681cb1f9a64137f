package com.launcher.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.gson.Gson;

import model.ThemeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme store's "local" tab: the themes of other launchers installed on the device. A tap
 * opens the theme's apply page.
 */
public class WallpaperLocalView extends FrameLayout {
    public final Context context;
    public ArrayList themeList;
    private final ArrayList shown = new ArrayList();
    private final BaseAdapter adapter = new ThemeLatestView.Adapter(shown, info -> getContext().startActivity(
            new Intent(getContext(), ThemeApplyActivity.class).putExtra("theme", new Gson().toJson(info))));

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        addView(grid);
    }

    /**
     * Adds the theme of each package found, once, with the file its wallpaper is copied to.
     */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> found) {
        File dir = new File(context.getFilesDir(), "theme_wallpaper");
        dir.mkdirs();
        for (ResolveInfo info : found) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            for (Object theme : themeList) {
                known |= packageName.equals(((ThemeInfo) theme).packageName);
            }
            if (!known) {
                ThemeInfo theme = new ThemeInfo();
                theme.packageName = packageName;
                theme.name = info.loadLabel(packageManager).toString();
                theme.localKey = packageName;
                theme.wallpaperPath = new File(dir, packageName + ".jpg").getPath();
                themeList.add(theme);
            }
        }
    }

    /** Looks for the installed themes again, off the main thread, then shows them. */
    public void update() {
        com.bumptech.glide.f_2.n(() -> {
            new app.billing.BackgroundTask(this, 10).run();
            ArrayList found = new ArrayList(themeList);
            post(() -> {
                shown.clear();
                shown.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }, null);
    }
}
