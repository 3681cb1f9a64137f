package app.livewallpaper;

import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;

import java.io.File;

import util.CollectionUtils;

/**
 * Applies a wallpaper after its download: type 0 the water ripple, any other type Xperia Z02. Its
 * files are relative to rootPath; nothing is applied while they are missing.
 */
public final class WaterRippleZ02ApplyTask implements Runnable {
    public final int type;
    public final WallpaperAdapter adapter;
    public final WallpaperItem2 item;

    public WaterRippleZ02ApplyTask(WallpaperAdapter adapter, WallpaperItem2 item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        String root = KKStoreTabHostActivity.rootPath + File.separator;
        if (type == 0) {
            if (new File(root + item.backgroundPath).exists() && new File(root + item.maskPath).exists()) {
                CollectionUtils.setWaterRippleWallpaper(adapter.context, item.backgroundPath, item.maskPath);
            }
        } else if (new File(root + item.backgroundPath).exists()) {
            CollectionUtils.setXperiaZ02Background(adapter.context, item.backgroundPath);
            CollectionUtils.setLiveWallpaper(adapter.context, XperiaZ02WallpaperServices.class);
        }
    }
}
