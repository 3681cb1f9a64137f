package model;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An app in an app list: the intent that starts it, its component (flattened), its icon, and
 * whether the user ticked it.
 */
public class IconEntry {
    public Intent intent;
    public String component;
    public Bitmap icon;
    public boolean selected;
}
