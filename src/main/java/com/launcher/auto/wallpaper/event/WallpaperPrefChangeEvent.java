package com.launcher.auto.wallpaper.event;

/** Posted when an auto-wallpaper preference changes: its key and new value. */
public class WallpaperPrefChangeEvent {
    public final String key;
    public final Object value;

    public WallpaperPrefChangeEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
