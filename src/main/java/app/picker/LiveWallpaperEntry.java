/*
 * A category of live wallpapers, ordered at 300, that shows its first wallpaper. It matches a
 * package when any listed wallpaper's service belongs to it. On a restore selection it hands the
 * work to a shared cached thread pool instead of giving the list straight to the callback.
 */
package app.picker;

import android.app.WallpaperInfo;
import android.content.Context;

import app.callback.CallbackHub;

import com.ironsource.gy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LiveWallpaperEntry extends WallpaperListEntry {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final Set packageNames;

    public LiveWallpaperEntry(String name, String id, ArrayList wallpapers, HashSet packageNames) {
        super(name, id, 0, wallpapers, 300);
        this.packageNames = packageNames;
    }

    @Override
    public final boolean matchesPackage(String pkg) {
        // Holding the base class's lock keeps this scan consistent with getThumbnailLoader, which
        // locks the same object.
        synchronized (lock) {
            for (Object item : wallpapers) {
                WallpaperInfo service = ((com.android.wallpaper.model.WallpaperInfo) item).getServiceInfo();
                if (service != null && service.getPackageName().equals(pkg)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void select(Context context, CallbackHub callback, boolean restore) {
        if (restore) {
            gy task = new gy(this, 5, context, callback);
            EXECUTOR.execute(task);
            return;
        }
        super.select(context, callback, false);
    }
}
