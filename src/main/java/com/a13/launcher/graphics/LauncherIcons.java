package com.a13.launcher.graphics;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.a13.launcher.Utilities;
import com.a13.launcher.shortcuts.ShortcutInfoCompat;

/**
 * Makes icon bitmaps for the home screen's items.
 */
public class LauncherIcons {

    /** The shortcut's icon; badged, it carries its app's icon in the lower right quarter. */
    public static Bitmap createShortcutIcon(ShortcutInfoCompat shortcut, Context context, boolean badged) {
        PackageManager pm = context.getPackageManager();
        Drawable icon = context.getSystemService(LauncherApps.class).getShortcutIconDrawable(
                shortcut.getShortcutInfo(), context.getResources().getDisplayMetrics().densityDpi);
        Bitmap bitmap = Utilities.createIconBitmap(icon != null ? icon : pm.getDefaultActivityIcon(), context);
        if (badged) {
            try {
                Drawable badge = pm.getApplicationIcon(shortcut.getPackage());
                int size = bitmap.getWidth();
                badge.setBounds(size / 2, size / 2, size, size);
                badge.draw(new Canvas(bitmap));
            } catch (PackageManager.NameNotFoundException e) {
                // An app that is gone leaves the icon without a badge.
            }
        }
        return bitmap;
    }
}
