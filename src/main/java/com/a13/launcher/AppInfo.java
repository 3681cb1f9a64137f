/*
 * Holds one launchable activity's component, label and icon, builds at construction the intent
 * that starts it, and copies these into a new ShortcutInfo when the app is placed on the home
 * screen.
 */
package com.a13.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An installed app, as the launcher's app list holds it.
 */
public class AppInfo extends ItemInfo {

    public Intent intent;
    public Bitmap iconBitmap;
    public ComponentName componentName;

    public AppInfo(ComponentName componentName, CharSequence title, Bitmap iconBitmap) {
        this.componentName = componentName;
        this.title = title;
        this.iconBitmap = iconBitmap;
        // With the component set explicitly, this MAIN/LAUNCHER intent starts exactly that
        // activity. RESET_TASK_IF_NEEDED brings an existing task of the app back to its root state
        // when it is launched from here.
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public ShortcutInfo makeShortcut() {
        ShortcutInfo shortcut = new ShortcutInfo();
        shortcut.title = title;
        // The shortcut gets its own copy of the intent, so later changes to one intent do not
        // alter the other; the bitmap reference is shared.
        shortcut.intent = new Intent(intent);
        shortcut.iconBitmap = iconBitmap;
        return shortcut;
    }
}
