package com.a13.launcher.folder;

/**
 * A folder on the home screen, shown by the icons of its first items.
 */
public class FolderIcon {
    public static final int NUM_ITEMS_IN_PREVIEW = 4;
}
