package com.a13.launcher.graphics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.a13.launcher.Utilities;
import com.a13.launcher.Workspace;
import com.a13.launcher.setting.LauncherPrefs;

import java.util.Arrays;

/**
 * The launcher's home-screen preview for the customization picker: the "get_preview" call draws
 * the home screen with PreviewSurfaceRenderer for the asking host's callback id; it also lists the
 * home-screen grids and sets the one chosen, and keeps the colour settings applied (the home activity names it as its grid provider).
 */
public class PreviewProvider extends ContentProvider {
    public static final String AUTHORITY = "com.launcher.android13.preview";
    /** The renderer last made for each callback id; a new one ends the one before. */
    /** The grids offered, columns by rows. */
    static final String[] GRIDS = {"4_by_4", "4_by_5", "5_by_5", "5_by_6"};
    private static final SparseArray<PreviewSurfaceRenderer> renderers = new SparseArray<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"get_preview".equals(method) || extras == null) {
            return null;
        }
        try {
            PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(getContext(), extras);
            PreviewSurfaceRenderer old;
            synchronized (renderers) {
                old = renderers.get(extras.getInt("callback_id"));
                renderers.put(extras.getInt("callback_id"), renderer);
            }
            if (old != null) {
                Utilities.MAIN_EXECUTOR.execute(old::destroy);
            }
            PreviewSurfaceRenderer.loadAsync(renderer);
        } catch (Exception e) {
            Log.e("PreviewProvider", "Could not draw the home screen preview", e);
            return null;
        }
        Bundle result = new Bundle();
        result.putInt("callback_id", extras.getInt("callback_id"));
        return result;
    }

    /** list_options: the home-screen grids the picker offers, the one in use marked default. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"list_options".equals(uri.getLastPathSegment())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "rows", "cols", "preview_count", "is_default"});
        String current = Workspace.COLUMNS + "_by_" + Workspace.ROWS;
        for (String name : GRIDS) {
            String[] size = name.split("_by_");
            cursor.addRow(new Object[]{name, size[1], size[0], 1, String.valueOf(name.equals(current))});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String path = uri.getLastPathSegment();
        // The colour overlay settings, applied or previewed, are kept as they come.
        if ("color_cfg".equals(path) || "color_cfg_preview".equals(path)) {
            LauncherPrefs.putString(getContext(), path, values.getAsString("string_value"));
            return 1;
        }
        String name = values.getAsString("name");
        if (!"default_grid".equals(uri.getLastPathSegment()) || !Arrays.asList(GRIDS).contains(name)) {
            return 0;
        }
        LauncherPrefs.putString(getContext(), "grid_name", name);
        Workspace.loadGrid(getContext());
        return 1;
    }
}
