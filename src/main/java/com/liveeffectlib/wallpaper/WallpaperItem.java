package com.liveeffectlib.wallpaper;

/** A live or parallax wallpaper: where it comes from and how it is stored. */
public class WallpaperItem {
    public String name;
    public String url;
    public String preview;
    public String previewPath;
    public int version;
    public long size;
    public int downloads;
    public int upvote;
    public int type;
    public String category;
    public String categoryCn;
    public String hdWallpaper;
    public long hdWallpaperSize;
    public boolean prime;
    public String[] tabs;
    public String[] tabsCn;
    public boolean downloaded;

    public WallpaperItem(String name) {
        this.name = name;
    }
}
