/*
 * Keeps one pending editor per preference file name; values go in through getEditor and are
 * written by commit, which also drops that editor. putString and remove do both steps for a single
 * key. Each getInstance call builds a new object, so two instances never share pending editors.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Edits named shared-preference files, keeping one open editor for each.
 */
public class SharedPrefsEditor {

    private final Context mContext;
    private final HashMap<String, SharedPreferences.Editor> mEditors = new HashMap<>();

    private SharedPrefsEditor(Context context) {
        mContext = context.getApplicationContext();
    }

    public static SharedPrefsEditor getInstance(Context context) {
        return new SharedPrefsEditor(context);
    }

    /** The name of the app's default preferences. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public synchronized SharedPreferences.Editor getEditor(String prefsName) {
        SharedPreferences.Editor editor = mEditors.get(prefsName);
        if (editor == null) {
            editor = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            mEditors.put(prefsName, editor);
        }
        return editor;
    }

    /**
     * Picks the typed put from the value's runtime class; any other type, such as Double or a Set,
     * is stored as its toString text, and null stores a null string.
     */
    public static void putValue(SharedPreferences.Editor editor, Object value, String key) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
    }

    public synchronized void commit(String prefsName) {
        // Removing the editor before committing makes the next getEditor start a fresh one instead
        // of reusing an already committed editor; commit writes on the calling thread.
        SharedPreferences.Editor editor = mEditors.remove(prefsName);
        if (editor != null) {
            editor.commit();
        }
    }

    public void putString(String prefsName, String key, String value) {
        putValue(getEditor(prefsName), value, key);
        commit(prefsName);
    }

    public void remove(String prefsName, String key) {
        getEditor(prefsName).remove(key);
        commit(prefsName);
    }
}
