package com.a13.launcher;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

/**
 * Calls on the launcher provider that act on the whole database.
 */
public final class LauncherSettings$Settings {

    public static final Uri CONTENT_URI = Uri.parse("content://" + LauncherProvider.AUTHORITY + "/settings");

    public static Bundle call(ContentResolver resolver, String method) {
        return resolver.call(CONTENT_URI, method, null, null);
    }
}
