/*
 * Serves a table of real files as the "media" content provider. install empties the table and
 * registers the provider. add creates a file on disk and maps a content uri to it. query and
 * openFile answer from that table. The table is a static, insertion-ordered map, so the provider
 * instance and the static helpers share it, and rows come back in the order they were added until
 * install runs again.
 */
package com.a13.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The test's MediaStore: its files by content uri, in the order added (_id and date_added: the id). */
public class MediaRows extends ContentProvider {
    /**
     * Static so that the provider instance Robolectric builds sees the rows the static helpers
     * add. LinkedHashMap keeps query results in insertion order.
     */
    private static final Map<Uri, File> ROWS = new LinkedHashMap<>();

    /** Empties the rows and serves them as the "media" provider. */
    public static void install() {
        // Clearing first drops any rows left by an earlier call.
        ROWS.clear();
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /** Adds a row for the file at path (absolute, or new under the app's files folder). */
    public static Uri add(Uri collection, long id, String path) throws Exception {
        Uri uri = ContentUris.withAppendedId(collection, id);
        ROWS.put(uri, file(path));
        return uri;
    }

    public static File file(String path) throws Exception {
        // A path starting with "/" is used as it is. Any other path is resolved under the
        // application's files directory, so "a/b.jpg" becomes <filesDir>/a/b.jpg. The parent
        // folders and an empty file are then created if they are missing.
        File file = path.startsWith("/") ? new File(path) : new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The projection must be non-null: it names the cursor columns and is looped over for each
        // row.
        MatrixCursor cursor = new MatrixCursor(projection);
        ROWS.forEach((row, file) -> {
            // A row matches the exact uri or any uri beneath it, so a collection uri returns every
            // row added under it. selection, args and sortOrder are ignored.
            if (row.equals(uri) || row.toString().startsWith(uri + "/")) {
                MatrixCursor.RowBuilder values = cursor.newRow();
                for (String column : projection) {
                    // Each column is filled by its name: _data gives the path, _display_name the
                    // file name, and _size the length in bytes. The mime type column gives the
                    // directory type only for a folder. Every other column, including the mime
                    // type of a plain file, gets the id parsed from the row uri.
                    values.add(column.equals("_data") ? file.getPath() : column.equals("_display_name") ? file.getName()
                            : column.equals(DocumentsContract.Document.COLUMN_MIME_TYPE) && file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR
                            : column.equals("_size") ? file.length() : ContentUris.parseId(row));
                }
            }
        });
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opens the mapped file read-only, whatever mode is asked for. The uri must be one that
        // was passed to add.
        return ParcelFileDescriptor.open(ROWS.get(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
