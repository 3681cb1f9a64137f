package com.lib.request;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Where downloaded resources go: a folder per kind under the app's files, and the path stored for
 * each resource name. The store opens on the first getConfigDir or getString call.
 */
public final class PrefUtils {
    private static SharedPreferences prefs;

    private static SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("request_prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static File getConfigDir(Context context, String name) {
        prefs(context);
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
