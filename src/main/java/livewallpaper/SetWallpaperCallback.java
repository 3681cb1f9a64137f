package livewallpaper;

/**
 * The set-wallpaper callback under the name the live-wallpaper screens use.
 */
public interface SetWallpaperCallback extends com.android.wallpaper.module.SetWallpaperCallback {
}
