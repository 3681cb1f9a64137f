package com.a13.launcher;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * The home screen activity: it shows the model's items and starts the app of a tapped icon.
 */
public class Launcher extends BaseActivity implements LauncherModel$Callbacks, View.OnClickListener {

    private static final String TAG = "Launcher";

    /** Set when a change needs the launcher to start again to show. */
    public static boolean mNeedRestart;

    public Workspace mWorkspace;
    public View mDragLayer;
    private LauncherModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mModel = new LauncherModel(this);
        mModel.initialize(this);
        mModel.startLoader();
        mLiveWallpaperView = findViewById(R.id.live_wallpaper_display_view);
        if (common.CollectionUtils.getIsFirstRunWelcome(this)) {
            com.a13.launcher.welcomeguide.LauncherLoadingTermsView termsView = findViewById(R.id.loading_terms_view);
            termsView.setVisibility(View.VISIBLE);
            termsView.setLauncher(this);
            termsView.setBrother(mDragLayer);
        }
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        mWorkspace.removeAllViews();
        for (ItemInfo item : items) {
            if (item instanceof ShortcutInfo) {
                BubbleTextView icon = new BubbleTextView(this);
                icon.applyFromShortcutInfo((ShortcutInfo) item, false);
                icon.setOnClickListener(this);
                mWorkspace.addInScreen(icon, item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ShortcutInfo) {
            try {
                startActivity(((ShortcutInfo) v.getTag()).intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Log.e(TAG, "Unable to launch " + v.getTag(), e);
            }
        }
    }

    /** The home screen's live wallpaper, which follows pref pref_live_wallpaper_name. */
    public com.gallerio.compat.LiveWallpaperDisplayView mLiveWallpaperView;

    @Override
    protected void onResume() {
        super.onResume();
        mLiveWallpaperView.isReady = true;
        // a wallpaper chosen while the home screen was in the background shows now
        if (mLiveWallpaperView.pendingLoad != null) {
            mLiveWallpaperView.post(mLiveWallpaperView.pendingLoad);
            mLiveWallpaperView.pendingLoad = null;
        }
        if (mLiveWallpaperView.renderer != null) {
            mLiveWallpaperView.renderer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLiveWallpaperView.isReady = false;
        if (mLiveWallpaperView.renderer != null) {
            mLiveWallpaperView.renderer.pause();
        }
    }
}
