/*
 * Runs as the success step after startDownload for hypnotic clock items (type 0) and space items
 * (any other type), re-checking the downloaded file and applying the wallpaper.
 */
package app.livewallpaper;

import com.launcher.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.launcher.theme.store.livewallpaper.space.SpaceWallpaperServices;

import files.FileUtil;
import util.CollectionUtils;

public final class WallpaperApplyTask implements Runnable {
    public final int type;
    public final WallpaperAdapter adapter;
    public final WallpaperItem2 item;

    public WallpaperApplyTask(WallpaperAdapter adapter, WallpaperItem2 item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        String background;
        switch (this.type) {
            // Repeats onClick's hypnotic clock check; backgroundPath is absolute, so it is tested
            // as is.
            case 0:
                background = this.item.backgroundPath;
                if (FileUtil.fileExists(background)) {
                    CollectionUtils.setHypnoClockBackground(this.adapter.context, background);
                    CollectionUtils.setLiveWallpaper(this.adapter.context, Clock2WallpaperService.class);
                    return;
                }
                return;
            default:
                // The zip at wallpaperPath gates this step, but the extracted folderPath is what
                // gets stored. If the file is still missing, nothing is applied.
                if (FileUtil.fileExists(this.item.wallpaperPath)) {
                    CollectionUtils.setSpacePath(this.adapter.context, this.item.folderPath);
                    CollectionUtils.setLiveWallpaper(this.adapter.context, SpaceWallpaperServices.class);
                    return;
                }
                return;
        }
    }
}
