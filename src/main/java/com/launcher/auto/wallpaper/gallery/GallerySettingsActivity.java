/*
 * Lets the user choose the folders and photos for the gallery auto wallpaper, stored as the
 * "gallery_uris" string set. The add button toggles a toolbar with a folder picker and a
 * multi-photo document picker (request 1). onActivityResult merges the picked uris into the set
 * and makes the gallery the selected source. It then hides the toolbar and, if there is no artwork
 * yet, calls GalleryArtSource.next. showItems rebuilds the list, the permission button and the
 * empty state from the stored set.
 */
package com.launcher.auto.wallpaper.gallery;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.settings.Prefs;

import java.util.Set;
import java.util.TreeSet;

/**
 * The gallery source's settings: the folders and photos to show as wallpaper, or the empty state
 * while there are none. Adding one chooses the gallery as the source.
 */
public class GallerySettingsActivity extends AppCompatActivity {
    public static final SparseIntArray VIEW_TYPES = new SparseIntArray();
    public static final SparseIntArray sIdMap = new SparseIntArray();

    public View rootView;
    public View emptyView;
    public View addToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_settings);
        rootView = findViewById(R.id.gallery_list);
        emptyView = findViewById(R.id.gallery_empty);
        addToolbar = findViewById(R.id.gallery_add_toolbar);
        // Shown by showItems only while READ_EXTERNAL_STORAGE is not granted.
        findViewById(R.id.gallery_permission).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.gallery_add).setOnClickListener(new ViewClickDispatcher(this, 5));
        findViewById(R.id.gallery_add_folder).setOnClickListener(new ClickDispatcher(this, 5));
        // Request code 1; the picker may return several images.
        findViewById(R.id.gallery_add_photos).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1));
        // Draws the list from what is already stored.
        showItems();
    }

    /** A picked folder (request 2) or photos (request 1) join the chosen ones. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        SharedPreferences prefs = Prefs.getSharedPreferences(this);
        // A new TreeSet is written back rather than changing the set SharedPreferences returned,
        // which must not be modified.
        Set<String> uris = new TreeSet<>(prefs.getStringSet("gallery_uris", new TreeSet<>()));
        // Several picked photos arrive in the clip data, one uri per item.
        for (int i = 0; data.getClipData() != null && i < data.getClipData().getItemCount(); i++) {
            uris.add(data.getClipData().getItemAt(i).getUri().toString());
        }
        // A single photo or folder arrives as the intent's data.
        if (data.getData() != null) {
            uris.add(data.getData().toString());
            try {
                // Keeps read access across restarts; when the grant cannot be persisted, the
                // SecurityException is ignored and the uri is still stored.
                getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException ignored) {
                // read while the grant lasts
            }
        }
        // Adding anything makes the gallery the selected source, which ArtDetailFragment reads for
        // its source label.
        prefs.edit().putStringSet("gallery_uris", uris).putString("selected_source", "gallery").commit();
        addToolbar.setVisibility(View.GONE);
        showItems();
        // On the first pick an artwork is chosen at once instead of waiting for the next command.
        if (!prefs.contains("current_artwork")) {
            GalleryArtSource.next(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Redraws after a permission answer so the permission button hides once access is granted.
        showItems();
    }

    private void showItems() {
        findViewById(R.id.gallery_permission).setVisibility(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED ? View.GONE : View.VISIBLE);
        LinearLayout list = (LinearLayout) rootView;
        // The list is rebuilt from scratch on each call, so it always matches the stored set.
        list.removeAllViews();
        Set<String> uris = Prefs.getSharedPreferences(this).getStringSet("gallery_uris", new TreeSet<>());
        for (String uri : uris) {
            TextView item = new TextView(this);
            // Each entry is labelled with its uri's last path segment.
            item.setText(Uri.parse(uri).getLastPathSegment());
            list.addView(item);
        }
        updateEmptyState(uris.isEmpty());
    }

    /** The add button shows or hides the ways to add photos. */
    public void onActionButtonClick() {
        // Each press flips the toolbar between shown and hidden.
        addToolbar.setVisibility(addToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void updateEmptyState(boolean empty) {
        // The guard covers a call made before onCreate has found the empty view.
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
