/*
 * Turns an item into column values with its own onAddToDatabase and hands them, with its id, to
 * LauncherModel's update helper.
 */
package com.a13.launcher.model;

import android.content.ContentValues;
import android.content.Context;

import com.a13.launcher.ItemInfo;
import com.a13.launcher.LauncherModel;

/**
 * Writes changed items back to the favorites table.
 */
public class ModelWriter {

    private final Context mContext;

    public ModelWriter(Context context) {
        // Keeps the application context, so the writer holds no reference to an activity passed
        // in.
        mContext = context.getApplicationContext();
    }

    public void updateItemInDatabase(ItemInfo item) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        LauncherModel.updateItemInDatabaseHelper(mContext, values, (int) item.id);
    }
}
