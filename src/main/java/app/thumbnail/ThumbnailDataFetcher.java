/*
 * Data fetcher that ThumbnailModelLoader creates for each WallpaperThumbnailLoader; its owner
 * field must be set before loadData runs.
 */
package app.thumbnail;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

// supplies the wallpaper's thumbnail drawable, caching it on the owner
public final class ThumbnailDataFetcher implements DataFetcher {

    public WallpaperThumbnailLoader owner;

    @Override public final void loadData(Priority priority, DataCallback callback) {
        // The drawable is loaded once and shared through the owner's thumbnail field. A null
        // result is not cached, so this call delivers null and the next call tries again.
        if (owner.thumbnail == null) {
            PackageManager pm = owner.appContext.getPackageManager();
            owner.thumbnail = owner.wallpaperInfo.loadThumbnail(pm);
        }
        callback.onDataReady(owner.thumbnail);
    }

    /**
     * loadData finishes before it returns, so there is no pending work for cleanup or cancel to
     * stop.
     */
    @Override public final void cleanup() {
        // no op
    }

    @Override public final void cancel() {
        // no op
    }

    @Override public final Class getDataClass() {
        return Drawable.class;
    }

    @Override public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

}
