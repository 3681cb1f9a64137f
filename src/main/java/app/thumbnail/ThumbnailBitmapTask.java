package app.thumbnail;

/**
 * Loads a live wallpaper's thumbnail as a bitmap and hands it to the callback on the main thread;
 * the thumbnail comes at its own size, whatever size is asked for.
 */
public final class ThumbnailBitmapTask implements Runnable {
    public final WallpaperThumbnailLoader loader;
    public final BitmapCallback callback;

    public ThumbnailBitmapTask(WallpaperThumbnailLoader loader, BitmapCallback callback, int width, int height) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        ThumbnailLoader.postBitmap(callback, loader.loadBitmap(loader.appContext));
    }
}
