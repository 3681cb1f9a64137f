package com.android.wallpaper.module;

/**
 * Takes a number typed by the user; true when it is used.
 */
public interface IndexInputListener {
    boolean setIndexFromString(String index);
}
