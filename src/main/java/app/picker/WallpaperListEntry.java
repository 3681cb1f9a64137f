/*
 * A category backed by a list of wallpapers, shown by the wallpaper at index unless a thumbnail
 * was given up front. The lock guards that lazy thumbnail choice, and in the live subclass it also
 * guards the package scan. Selecting passes a copy of the list to the callback, so later changes
 * to either list do not reach the other.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;

import app.callback.CallbackHub;
import app.thumbnail.ResourceImageSource;
import app.thumbnail.ThumbnailLoader;

import com.android.wallpaper.model.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListEntry extends WallpaperCategory {

    public final Object lock;
    /**
     * 该分类中的壁纸列表
     */
    public final List wallpapers;
    public int index;
    public ThumbnailLoader cachedThumbnail;

    /**
     * @param index 如果存壁纸列表，则需要显示的壁纸index
     */
    public WallpaperListEntry(String name, String id, int index, ArrayList wallpapers, int order) {
        super(name, id, order);
        this.wallpapers = wallpapers;
        this.lock = new Object();
        this.index = index;
    }

    public WallpaperListEntry(String name, String id, ResourceImageSource thumbnail, ArrayList wallpapers, int order) {
        // A preset thumbnail makes getThumbnailLoader skip choosing one from the list.
        this(name, id, 0, wallpapers, order);
        this.cachedThumbnail = thumbnail;
    }


    @Override
    public boolean matchesPackage(String pkg) {
        return false;
    }

    @Override
    public final void launch(Activity activity) {

    }

    @Override
    public final WallpaperInfo getWallpaperInfo() {
        // Null for an empty list or one with several wallpapers; only a one-item list yields its
        // wallpaper.
        return isSingleWallpaper() ? (WallpaperInfo) wallpapers.get(0) : null;
    }

    @Override
    public final ThumbnailLoader getThumbnailLoader(Context context) {
        //第一次调用的时候根据index选择要显示的壁纸缩略图
        synchronized (lock) {
            // The choice is made once; an empty list with no preset thumbnail returns null and is
            // tried again on the next call.
            if (cachedThumbnail == null && wallpapers.size() > 0) {
                cachedThumbnail = ((WallpaperInfo) wallpapers.get(index)).getThumbnail(context);
            }
        }
        return cachedThumbnail;
    }

    @Override
    public final boolean isSingleWallpaper() {
        int n;
        if (wallpapers != null) {
            n = wallpapers.size();
            return n == 1;
        }
        else {
            return false;
        }

    }

    @Override
    public boolean isLiveWallpaper() {
        return this instanceof LiveWallpaperEntry;
    }

    /**
     * 把壁纸列表的副本交给回调
     */
    public void select(Context context, CallbackHub callback, boolean restore) {
        // restore is ignored here; LiveWallpaperEntry overrides this method to handle restores.
        callback.applyLoadedWallpapers(new ArrayList(wallpapers));
    }
}
