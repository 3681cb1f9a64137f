package livewallpaper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.billing.CompositeAdapter;

/**
 * A page of wallpaper categories; tracker is told each time one of its items launches an app.
 */
public class CategoryFragment extends Fragment {
    public CompositeAdapter adapter;
    public LaunchTracker tracker;

    /** Told that an item of the page launched an app. */
    public interface LaunchTracker {
        void onLaunch(Context context);
    }
}
