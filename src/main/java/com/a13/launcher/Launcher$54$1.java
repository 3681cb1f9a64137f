/*
 * Queries the favorites rows that have an intent and are not marked restored, and deletes each row
 * whose intent no longer resolves to an activity or cannot be parsed. It reaches the content
 * resolver and package manager through the application instance, so it needs no activity.
 */
package com.a13.launcher;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.net.URISyntaxException;

/**
 * Clears the favorites table of rows whose app is gone and is not being restored.
 */
final class Launcher$54$1 implements Runnable {

    @Override
    public void run() {
        ContentResolver resolver = LauncherApplication.mInstance.getContentResolver();
        PackageManager pm = LauncherApplication.mInstance.getPackageManager();
        String[] columns = {LauncherSettings$Favorites._ID, LauncherSettings$Favorites.INTENT};
        // The cursor is closed by try-with-resources; column 0 holds the id and column 1 the
        // intent, in the order of the columns array.
        try (Cursor c = resolver.query(LauncherSettings$Favorites.CONTENT_URI, columns,
                LauncherSettings$Favorites.INTENT + " IS NOT NULL AND " + LauncherSettings$Favorites.RESTORED + "=0", null, null)) {
            while (c.moveToNext()) {
                try {
                    // A row whose intent still resolves is kept, because the continue skips the
                    // delete below.
                    if (pm.resolveActivity(Intent.parseUri(c.getString(1), 0), 0) != null) {
                        continue;
                    }
                } catch (URISyntaxException e) {
                }
                // Reached both when no activity handles the intent and when the stored intent
                // string fails to parse, so unparseable rows are removed as well.
                resolver.delete(LauncherSettings$Favorites.getContentUri(c.getLong(0)), null, null);
            }
        }
    }
}
