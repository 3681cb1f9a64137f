package com.launcher.auto.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.c_2;
import androidx.fragment.app.Fragment;

/** The auto wallpaper's artwork page; its "next" button asks the source for a new artwork. */
public class ArtDetailFragment extends Fragment {
    public boolean nextArtworkRequested;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final c_2 loadingTimeout = new c_2(this);
    public View loadingView;

    /** Shows the loading view while a next artwork is requested. */
    public void updateLoadingState() {
        if (loadingView != null) {
            loadingView.setVisibility(nextArtworkRequested ? View.VISIBLE : View.GONE);
        }
    }
}
