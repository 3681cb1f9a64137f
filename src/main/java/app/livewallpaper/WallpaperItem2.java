/*
 * Describes one live wallpaper entry and derives its on-disk paths from its type and title under
 * KKStoreTabHostActivity.rootPath.
 */
package app.livewallpaper;

import com.launcher.theme.store.KKStoreTabHostActivity;

import java.io.File;

public final class WallpaperItem2 {
    public String key;
    public final String title;
    public final String type;
    public final String thumbPath;
    public final String wallpaperPath;
    public final String folderPath;
    public String imageUrl;
    public int viewCount;
    public String previewUrl;
    public String backgroundPath;
    public String maskPath;

    public WallpaperItem2(String type, String title) {
        this.title = title;
        this.type = type;
        // Type and title are joined with no separator, so type "space" with title "Nebula" gives
        // ".../thumb/spaceNebula.png".
        this.thumbPath = KKStoreTabHostActivity.rootPath + File.separator + ".ThemePlay/wallpaper/thumb" + File.separator + type + title + ".png";
        // Zip and folder share WallpaperAdapter's download directory, so the extracted folder is
        // the zip path without ".zip".
        this.wallpaperPath = KKStoreTabHostActivity.rootPath + File.separator + ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + title + ".zip";
        this.folderPath = KKStoreTabHostActivity.rootPath + File.separator + ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + title;
        switch (type) {
            case "xperiaz01":
            case "xperiaz02":
            case "xperiaz03":
            case "particle":
                // Relative to rootPath; WallpaperAdapter prefixes rootPath before checking
                // existence.
                this.backgroundPath = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + title + File.separator + "background.jpg";
                break;
            case "hypnotic_clock":
            case "bezier_clock":
                // Absolute, because the clock branches check it with FileUtil.fileExists as is.
                this.backgroundPath = KKStoreTabHostActivity.rootPath+File.separator+".ThemePlay/wallpaper/LiveWallpaper"+File.separator+title+File.separator+"background.jpg";
                break;
            case "type_water_ripple_wallpaper":
                this.backgroundPath = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + title + File.separator + "background.png";
                this.maskPath = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + title + File.separator + "mask.png";
                break;
            // Other types, such as gradient, space and video, keep backgroundPath and maskPath
            // null.
            default:
                break;
        }

    }
}
