package androidx.profileinstaller;

import com.gallerio.compat.LiveWallpaperDisplayView;

/**
 * A live wallpaper to show once the display view is resumed (the app's own class under a
 * shortened name).
 */
public final class b implements Runnable {

    private final LiveWallpaperDisplayView view;
    private final String name;
    private final int type;

    public b(LiveWallpaperDisplayView view, String name, int type) {
        this.view = view;
        this.name = name;
        this.type = type;
    }

    @Override
    public void run() {
        view.showLiveWallpaper(type, name);
    }
}
