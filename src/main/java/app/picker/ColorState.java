/*
 * Pairs extracted wallpaper colors with a hint flag; the one-argument constructor takes the flag
 * from the colors' own hints, and the no-argument one leaves colors null with flag 0.
 */
package app.picker;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class ColorState {
    public WallpaperColorWrap colors;
    public Integer colorFlag;

    public ColorState() {
        this.colorFlag = 0;
    }

    public ColorState(WallpaperColorWrap colors) {
        this.colorFlag = 0;
        this.colors = colors;
        this.colorFlag = colors.getColorHints();
    }

    public ColorState(WallpaperColorWrap colors, Integer colorFlag) {
        this.colors = colors;
        this.colorFlag = colorFlag;
    }
}
