package individual;

import android.app.Activity;
import android.os.Bundle;

import app.picker.WallpaperCategory;

import com.android.wallpaper.module.CategoryManager;
import com.android.wallpaper.module.PermissionCallback;

import wallpaperlist.WallpaperListFragment;

/**
 * The page of one wallpaper category (argument "category_collection_id"): its wallpapers, and,
 * for live wallpapers, a listener that reloads them when a wallpaper app changes.
 */
public class IndividualPickerFragment extends WallpaperListFragment {
    public CategoryManager categoryProvider;
    public WallpaperCategory category;
    public PackageStatusNotifier packageStatusNotifier;
    public PermissionCallback appStatusListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryProvider = new CategoryManager(requireContext().getApplicationContext());
        packageStatusNotifier = new PackageStatusNotifier(requireContext());
    }

    @Override
    public void onDestroy() {
        if (appStatusListener != null) {
            packageStatusNotifier.removeListener(appStatusListener);
        }
        super.onDestroy();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /** The adapter shows the loaded wallpapers already; the page itself keeps nothing more. */
    @Override
    public void onWallpapersLoaded() {
    }
}
