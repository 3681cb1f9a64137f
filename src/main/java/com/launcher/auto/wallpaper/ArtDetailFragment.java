/*
 * Shows the auto wallpaper's current artwork and its source, and ends a "next artwork" request
 * when the artwork changes. onCreateView wires the buttons and wraps the artwork image and next
 * button in state helpers with callbacks. onStart registers for preference changes and draws the
 * source label and the artwork; onStop unregisters, so no updates arrive while stopped. A change
 * of "artwork_index" clears nextArtworkRequested, cancels loadingTimeout on the handler, hides the
 * loading view and notifies the source row, the artwork and the next button.
 */
package com.launcher.auto.wallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.fragment.app.Fragment;

import app.callback.ActionCallback;
import app.callback.CallbackHub;
import app.views.ViewCallbackHelper;
import app.widgets.WidgetHelper;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.settings.AboutActivity;
import com.launcher.auto.wallpaper.settings.Prefs;

import java.io.InputStream;

import selector.SourceSelector;

/**
 * The auto wallpaper's artwork page; its "next" button asks the source for a new artwork. When one
 * comes, the source row and the artwork's views show their state.
 */
public class ArtDetailFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Read by updateLoadingState; it is cleared when a new artwork index is stored.
     */
    public boolean nextArtworkRequested;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on handler; it is removed when the artwork arrives, so it cannot fire after the request
     * has ended.
     */
    public final c_2 loadingTimeout = new c_2(this);
    public View loadingView;
    private SourceSelector sourceSelector;
    private ViewCallbackHelper artworkState;
    private WidgetHelper nextState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.muzei_art_detail, container, false);
        loadingView = view.findViewById(R.id.art_loading);
        // The next button's click goes to the dispatcher with kind 2 and this fragment.
        view.findViewById(R.id.art_next).setOnClickListener(new ViewClickDispatcher(this, 2));
        view.findViewById(R.id.art_about).setOnClickListener(v -> startActivity(new Intent(getContext(), AboutActivity.class)));
        sourceSelector = new SourceSelector(view.findViewById(R.id.art_source));
        sourceSelector.rootView.setOnClickListener(v -> startActivity(new Intent(getContext(), GallerySettingsActivity.class)));
        artworkState = new ViewCallbackHelper(view.findViewById(R.id.art_image));
        artworkState.callback = new ActionCallback(artworkState, 9);
        nextState = new WidgetHelper(view.findViewById(R.id.art_next));
        nextState.callback = new ActionCallback(nextState, 10);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = Prefs.getSharedPreferences(requireContext());
        prefs.registerOnSharedPreferenceChangeListener(this);
        // A null source means none has been chosen yet, so the label asks the user to choose one.
        sourceSelector.selectedSource = prefs.getString("selected_source", null);
        ((TextView) sourceSelector.rootView).setText(sourceSelector.selectedSource == null
                ? R.string.auto_wallpaper_choose_source : R.string.auto_wallpaper_gallery);
        // Draws whatever artwork is stored now, since changes made while stopped were not heard.
        showArtwork(prefs);
    }

    @Override
    public void onStop() {
        super.onStop();
        Prefs.getSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    /** A new artwork came: it shows, the request ends, and the source and the artwork show their state. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // GalleryArtSource.next writes "current_artwork" and "artwork_index" in one commit, so
        // reacting only to the index shows each new artwork once.
        if ("artwork_index".equals(key)) {
            showArtwork(prefs);
            nextArtworkRequested = false;
            // Cancels the pending timeout before the loading view is hidden.
            handler.removeCallbacks(loadingTimeout);
            updateLoadingState();
            new CallbackHub(sourceSelector, 20).onSuccess();
            ((ActionCallback) artworkState.callback).onSuccess();
            ((ActionCallback) nextState.callback).onSuccess();
        }
    }

    private void showArtwork(SharedPreferences prefs) {
        String artwork = prefs.getString("current_artwork", null);
        ImageView view = (ImageView) artworkState.view;
        // Cleared first, so an artwork that fails to open or decode leaves the view empty rather
        // than showing the old image.
        view.setImageDrawable(null);
        if (artwork != null) {
            // The stream is closed by the try-with-resources block even if decoding throws.
            try (InputStream in = requireContext().getContentResolver().openInputStream(Uri.parse(artwork))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception ignored) {
                // a photo that is gone shows nothing
            }
        }
    }

    /** Shows the loading view while a next artwork is requested. */
    public void updateLoadingState() {
        // loadingView is null until onCreateView has run.
        if (loadingView != null) {
            loadingView.setVisibility(nextArtworkRequested ? View.VISIBLE : View.GONE);
        }
    }
}
