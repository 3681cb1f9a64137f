package app.thumbnail;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

// supplies the wallpaper's thumbnail drawable, caching it on the owner
public final class ThumbnailDataFetcher implements com.bumptech.glide.load.data.e {

    public WallpaperThumbnailLoader owner;

    @Override public final void g(com.bumptech.glide.k_2 priority, com.bumptech.glide.load.data.d callback) {
        // The thumbnail is loaded once per owner and reused after that. A null result is reported
        // and retried on the next call.
        if (owner.thumbnail == null) {
            PackageManager pm = owner.appContext.getPackageManager();
            owner.thumbnail = owner.wallpaperInfo.loadThumbnail(pm);
        }
        callback.d(owner.thumbnail);
    }

    /**
     * Nothing is held open, so cleanup and cancel have nothing to release.
     */
    @Override public final void b() {
        // no op
    }

    @Override public final void cancel() {
        // no op
    }

    @Override public final Class a() {
        return Drawable.class;
    }

    @Override public final int f() {
        return 1;
    }

}
