package app.livewallpaper;

import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;

import files.FileUtil;
import util.CollectionUtils;

/**
 * Applies a wallpaper after its download: type 0 the bezier clock (absolute background path), any
 * other type Xperia Z03 (path relative to rootPath). Nothing is applied while the file is missing.
 */
public final class BezierZ03ApplyTask implements Runnable {
    public final int type;
    public final WallpaperAdapter adapter;
    public final WallpaperItem2 item;

    public BezierZ03ApplyTask(WallpaperAdapter adapter, WallpaperItem2 item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        if (type == 0) {
            if (FileUtil.fileExists(item.backgroundPath)) {
                CollectionUtils.setBezierClockName(adapter.context, item.title);
                CollectionUtils.setBezierClockBackground(adapter.context, item.backgroundPath);
                CollectionUtils.setLiveWallpaper(adapter.context, BezierWallpaperService.class);
            }
        } else if (new File(KKStoreTabHostActivity.rootPath + File.separator + item.backgroundPath).exists()) {
            CollectionUtils.setXperiaZ03Background(adapter.context, item.backgroundPath);
            CollectionUtils.setLiveWallpaper(adapter.context, XperiaZ03WallpaperServices.class);
        }
    }
}
