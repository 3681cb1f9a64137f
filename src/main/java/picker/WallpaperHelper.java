package picker;

import androidx.fragment.app.Fragment;

/** The picker's navigation as the grid section sees it: a page is shown by navigating to it. */
public interface WallpaperHelper extends preview.WallpaperHelper {

    default void showPage(Fragment page) {
        navigateTo(page);
    }
}
