/*
 * Collects column values through chained put calls and sends them as one update to the favorites
 * row with the given id.
 */
package com.a13.launcher.util;

import android.content.ContentValues;
import android.content.Context;

import com.a13.launcher.LauncherSettings$Favorites;

/**
 * Changes to one favorites row, written together by commit.
 */
public class ContentWriter {

    private final Context mContext;
    private final long mId;
    private final ContentValues mValues = new ContentValues();

    public ContentWriter(Context context, long id) {
        mContext = context;
        mId = id;
    }

    public ContentWriter put(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    public int commit() {
        // Returns the number of rows updated, 0 when the row no longer exists; the values stay
        // after commit, so a second commit writes them again.
        return mContext.getContentResolver().update(LauncherSettings$Favorites.getContentUri(mId), mValues, null, null);
    }
}
