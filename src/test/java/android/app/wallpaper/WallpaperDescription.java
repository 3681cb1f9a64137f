package android.app.wallpaper;

/**
 * The host's part: an API 36 type that Robolectric 4.18.1's wallpaper shadow names in its
 * methods, absent from the SDK 35 android-all jar; without it no WallpaperManager call runs.
 */
public final class WallpaperDescription {
}
