package com.launcher.auto.wallpaper.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gallery source's settings: the folders and photos to show as wallpaper, or the empty state
 * while there are none.
 */
public class GallerySettingsActivity extends AppCompatActivity {
    public static final SparseIntArray VIEW_TYPES = new SparseIntArray();
    public static final SparseIntArray sIdMap = new SparseIntArray();

    public View rootView;
    public View emptyView;
    public View addToolbar;

    /** The add button shows or hides the ways to add photos. */
    public void onActionButtonClick() {
        addToolbar.setVisibility(addToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void updateEmptyState(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
