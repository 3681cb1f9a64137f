package app.picker;

import android.app.WallpaperInfo;

import java.util.List;

/**
 * What is known about a wallpaper that is set: its live wallpaper service (null for a still
 * image), the attribution lines, and its action link, label, icon and collection.
 */
public final class WallpaperData {
    public final WallpaperInfo wallpaperComponent;
    public final List attributions;
    public final String actionUrl;
    public final int actionLabelRes;
    public final int actionIconRes;
    public final String collectionId;

    public WallpaperData(WallpaperInfo wallpaperComponent, List attributions, String actionUrl, int actionLabelRes,
                         int actionIconRes, String collectionId) {
        this.wallpaperComponent = wallpaperComponent;
        this.attributions = attributions;
        this.actionUrl = actionUrl;
        this.actionLabelRes = actionLabelRes;
        this.actionIconRes = actionIconRes;
        this.collectionId = collectionId;
    }
}
