/*
 * Reads the parallax wallpaper list twice in one queued job, first from a copy saved in the app's
 * files and then from the network, parsing each into WallpaperItem lists. A Handler on the main
 * looper delivers every result, paired with the user's own wallpapers, to callback. A fresh
 * download replaces the saved copy, so the next run's cached step shows it.
 */
package loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.a13.launcher.welcomeguide.WallpaperSelectFragment;
import com.launcher.android13.R;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import common.CollectionUtils;
import effect.WallpaperLoadListener;
import storage.ImageSources;
import util.DeviceUtils;

/**
 * Loads the parallax wallpaper list off the main thread: first the cached copy, then the list at
 * the pref guide_wallpaper_cfg_url (cached afterwards), each with the user's own wallpapers.
 * callback hears the results on the main thread.
 */
public class WallpaperLoadTask {
    public final Context context;
    /**
     * Read only when each posted result runs on the main thread, so it must be set by the time
     * results arrive.
     */
    public WallpaperLoadListener callback;

    public WallpaperLoadTask(Context context) {
        this.context = context;
    }

    public void execute() {
        // Bound to the main looper whatever thread calls execute, so every callback method runs on
        // the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        com.bumptech.glide.f_2.EXECUTOR.execute(() -> {
            String cacheFile = ImageSources.getFilesRoot(context) + File.separator + "guide_wallpaper_cfg";
            try {
                // Parsed once and handed with both the cached and the fresh list; an unset pref is
                // read as the empty string.
                ArrayList<WallpaperItem> mine = com.bumptech.glide.e.F(DeviceUtils.getPrefs(context).getString("pref_mine_wallpaper_data", ""));
                String cached = CollectionUtils.readFile(cacheFile);
                // With no saved copy (missing or empty text), onCacheLoad is skipped and only the
                // network result or a failure reaches the callback.
                if (!TextUtils.isEmpty(cached)) {
                    ArrayList<WallpaperItem> list = new ArrayList<>();
                    WallpaperSelectFragment.parseWallpaperCfg(cached, list);
                    main.post(() -> callback.onCacheLoad(list, mine));
                }
                // The pref can override the download address; the string resource is used while it
                // is unset.
                String url = DeviceUtils.getPrefs(context).getString("guide_wallpaper_cfg_url", context.getString(R.string.guide_wallpaper_cfg_url));
                String text;
                // try-with-resources closes the stream even when reading throws.
                try (InputStream in = new URL(url).openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                ArrayList<WallpaperItem> list = new ArrayList<>();
                WallpaperSelectFragment.parseWallpaperCfg(text, list);
                // Written after parsing, so if parsing throws the earlier saved copy stays.
                CollectionUtils.writeFile(cacheFile, text);
                main.post(() -> callback.onLoadNewUpdate(list, mine));
            } catch (Exception e) {
                main.post(() -> callback.onLoadFail(e));
            }
        });
    }
}
