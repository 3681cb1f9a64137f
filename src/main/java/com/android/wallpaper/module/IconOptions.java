package com.android.wallpaper.module;

/**
 * The options of one shaped-icon build; the default build has none set.
 */
public final class IconOptions {
}
