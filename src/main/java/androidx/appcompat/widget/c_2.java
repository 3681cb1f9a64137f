package androidx.appcompat.widget;

import com.launcher.auto.wallpaper.ArtDetailFragment;

/**
 * The auto wallpaper's "next artwork" timeout (the app's own class under a shortened name): when
 * no new artwork came in time, the request ends and the loading state is shown again.
 */
public final class c_2 implements Runnable {
    private final ArtDetailFragment fragment;

    public c_2(ArtDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.nextArtworkRequested = false;
        fragment.updateLoadingState();
    }
}
