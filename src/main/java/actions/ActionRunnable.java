/*
 * Makes a downloaded background the Xperia Z01 live wallpaper when run. It takes the context from
 * owner, an adapter, and the background path from arg, an item. The kind field is stored but run
 * never reads it.
 */
package actions;

import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

import java.io.File;

import app.livewallpaper.WallpaperAdapter;
import app.livewallpaper.WallpaperItem2;
import util.CollectionUtils;

/** Kind 8: applies the Xperia Z01 wallpaper after its download, once its background exists. */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ActionRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // owner must be a WallpaperAdapter and arg a WallpaperItem2, or these casts throw
        // ClassCastException.
        WallpaperAdapter adapter = (WallpaperAdapter) owner;
        WallpaperItem2 item = (WallpaperItem2) arg;
        // The path is resolved under the store's root folder; when the file is missing, nothing is
        // set.
        if (new File(KKStoreTabHostActivity.rootPath + File.separator + item.backgroundPath).exists()) {
            CollectionUtils.setXperiaZ01Background(adapter.context, item.backgroundPath);
            CollectionUtils.setLiveWallpaper(adapter.context, XperiaZ01WallpaperServices.class);
        }
    }
}
