package preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The customization picker's navigation: it opens a page fragment over the current one. */
public interface WallpaperHelper {

    void navigateTo(Fragment fragment);

    /** Shows fragment in place of the activity's content, on the back stack; mode is not used here. */
    static void showFragment(FragmentManager manager, int mode, Fragment fragment) {
        manager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
