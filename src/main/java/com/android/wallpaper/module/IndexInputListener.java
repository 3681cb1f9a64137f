package com.android.wallpaper.module;

/**
 * Takes a number typed by the user (the app's type under a shortened name); true when it is used.
 */
public interface a0_2 {
    boolean setIndexFromString(String index);
}
