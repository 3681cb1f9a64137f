/*
 * Advances the auto wallpaper to the next gallery photo when it receives command 1001 on
 * SourceManager.ACTION_COMMAND. next() gathers the candidates from the "gallery_uris" preference.
 * A single document uri counts as one photo, and a tree uri adds its direct image children. It
 * then stores the next photo as "current_artwork" and its position as "artwork_index".
 * GallerySettingsActivity also calls next() directly when the first photos are chosen.
 */
package com.launcher.auto.wallpaper.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.launcher.auto.wallpaper.settings.Prefs;
import com.launcher.auto.wallpaper.sources.SourceManager;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The gallery source: on the command 1001 (SourceManager.ACTION_COMMAND) the next of the chosen
 * photos, and of the images in the chosen folders, becomes the current artwork.
 */
public class GalleryArtSource extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SourceManager.ACTION_COMMAND.equals(intent.getAction()) && intent.getIntExtra("command", 0) == 1001) {
            next(context);
        }
    }

    public static void next(Context context) {
        SharedPreferences prefs = Prefs.getSharedPreferences(context);
        ArrayList<String> photos = new ArrayList<>();
        // The set is copied into a sorted TreeSet, so the candidate order, which the stored index
        // refers to, is the same on every call.
        for (String item : new TreeSet<>(prefs.getStringSet("gallery_uris", new TreeSet<>()))) {
            Uri uri = Uri.parse(item);
            if (!DocumentsContract.isTreeUri(uri)) {
                photos.add(item);
                continue;
            }
            DocumentFile folder = DocumentFile.fromTreeUri(context, uri);
            // A folder that cannot be opened adds nothing; only the folder's direct children are
            // listed, not subfolders.
            for (DocumentFile file : folder == null ? new DocumentFile[0] : folder.listFiles()) {
                if (file.getType() != null && file.getType().startsWith("image/")) {
                    photos.add(file.getUri().toString());
                }
            }
        }
        // With no candidates nothing is written, so the current artwork stays as it was.
        if (!photos.isEmpty()) {
            // Starts at 0 when no index is stored (-1 + 1), and wraps: with 3 photos and stored
            // index 2, (2 + 1) % 3 = 0; the modulo also keeps the index in range if the list has
            // shrunk.
            int index = (prefs.getInt("artwork_index", -1) + 1) % photos.size();
            // commit writes both keys together, so listeners that react to either key see the
            // matching pair.
            prefs.edit().putString("current_artwork", photos.get(index)).putInt("artwork_index", index).commit();
        }
    }
}
