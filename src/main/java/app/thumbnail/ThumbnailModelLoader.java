/*
 * Turns a WallpaperThumbnailLoader model into a WallpaperInfoKey for its wallpaper and a
 * ThumbnailDataFetcher bound to that loader.
 */
package app.thumbnail;

public final class ThumbnailModelLoader implements f2.b0_2 {
    @Override public final f2.a0_2 b(Object model, int width, int height, z1.j_2 options) {
        // a() accepts every model, so a model of any other class fails at this cast; width, height
        // and options are not used.
        WallpaperThumbnailLoader loader = (WallpaperThumbnailLoader) model;
        WallpaperInfoKey data = new WallpaperInfoKey();
        data.wallpaperInfo = loader.wallpaperInfo;
        ThumbnailDataFetcher fetcher = new ThumbnailDataFetcher();
        fetcher.owner = loader;
        return new f2.a0_2(data, fetcher);
    }

    @Override public final boolean a(Object model) {
        return true;
    }

}
