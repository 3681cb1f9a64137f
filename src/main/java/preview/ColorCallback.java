package preview;

import com.android.wallpaper.util.WallpaperColorWrap;

/** Told the colours taken from a wallpaper image (null when there was no image). */
public interface ColorCallback {
    void onColorsLoaded(WallpaperColorWrap colors);
}
