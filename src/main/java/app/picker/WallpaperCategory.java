package app.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.callback.CallbackHub;
import app.thumbnail.ThumbnailLoader;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;

/**
 * A tile of the wallpaper picker's category page: its title, id and place (lower orders come
 * first), its thumbnail and overlay icon, what a tap opens, and its wallpapers.
 */
public abstract class WallpaperCategory {
    public final String title;
    public final String id;
    public final int order;

    public WallpaperCategory(String title, String id, int order) {
        this.title = title;
        this.id = id;
        this.order = order;
    }

    public abstract void launch(Activity activity);

    public abstract ThumbnailLoader getThumbnailLoader(Context context);

    /** The icon laid over the thumbnail, none by default. */
    public Drawable getIcon(Context context) {
        return null;
    }

    public int getIconSize() {
        return 0;
    }

    /** Whether this category holds something of that package. */
    public boolean matchesPackage(String pkg) {
        return false;
    }

    public boolean matches(String pkg) {
        return matchesPackage(pkg);
    }

    /** Whether its content comes from other apps, so it changes when they are installed or removed. */
    public boolean isRefreshable() {
        return this instanceof AppEntry || isLiveWallpaper();
    }

    public boolean isReady() {
        return isRefreshable();
    }

    public WallpaperInfo getWallpaperInfo() {
        return null;
    }

    public boolean isSingleWallpaper() {
        return false;
    }

    public boolean isLiveWallpaper() {
        return false;
    }

    /** Gives the callback this category's wallpapers; one without a list gives none. */
    public void select(Context context, CallbackHub callback, boolean restore) {
        callback.applyLoadedWallpapers(new ArrayList());
    }
}
