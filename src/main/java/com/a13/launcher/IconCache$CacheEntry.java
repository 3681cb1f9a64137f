package com.a13.launcher;

import android.graphics.Bitmap;

/**
 * An app's label and icon as the icon cache keeps them.
 */
public class IconCache$CacheEntry {
    public CharSequence title;
    public Bitmap icon;
}
