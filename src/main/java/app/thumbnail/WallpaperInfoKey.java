/*
 * Keys a cache entry by a live wallpaper's service component alone, since the digest, equals and
 * hashCode all use it, so WallpaperInfo objects for one service share one entry.
 */
package app.thumbnail;

import android.app.WallpaperInfo;

import java.security.MessageDigest;

/** The Glide cache key of a live wallpaper's thumbnail: the wallpaper service's component. */
public final class WallpaperInfoKey implements z1.f_2 {
    /**
     * Must be set before the key is digested, compared or hashed.
     */
    public WallpaperInfo wallpaperInfo;

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(wallpaperInfo.getComponent().flattenToString().getBytes(a));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WallpaperInfoKey
                && wallpaperInfo.getComponent().equals(((WallpaperInfoKey) other).wallpaperInfo.getComponent());
    }

    @Override
    public int hashCode() {
        return wallpaperInfo.getComponent().hashCode();
    }
}
