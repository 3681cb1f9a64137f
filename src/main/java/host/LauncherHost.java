package host;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback2.TaggedCallback;
import app.picker.PlaceholderEntry;
import app.picker.WallpaperCategory;

import com.android.wallpaper.module.CategoryManager;
import com.launcher.android13.R;

import settings.SettingsFragment;

/**
 * The wallpaper picker's keeper of categories for its activity: it fetches the wallpaper
 * categories and keeps the activity's category page in step with them, also when wallpaper apps
 * come and go.
 */
public class LauncherHost {
    public final FragmentActivity activity;
    public final CategoryManager categoryManager;

    public LauncherHost(FragmentActivity activity) {
        this.activity = activity;
        this.categoryManager = new CategoryManager(activity.getApplicationContext());
    }

    /** Fetches the categories onto the category page, anew when force is set. */
    public void refresh(boolean force) {
        SettingsFragment page = getSettingsFragment();
        // A forced fetch gives every category again, so the page starts over.
        if (force && page != null && page.adapter != null) {
            page.items.clear();
            page.footerShown = false;
            page.adapter.notifyDataSetChanged();
        }
        categoryManager.fetchCategories(new TaggedCallback(this, 0), force);
    }

    public void c(boolean force) {
        refresh(force);
    }

    /**
     * Puts the category on the category page after those of lower or equal order. While all are
     * being fetched the page's loading row shows, until the fetch is done.
     */
    public void applyCategory(WallpaperCategory category, boolean fetchingAll) {
        SettingsFragment page = getSettingsFragment();
        if (page == null) {
            return;
        }
        int index = 0;
        while (index < page.items.size() && ((WallpaperCategory) page.items.get(index)).order <= category.order) {
            index++;
        }
        page.items.add(index, category);
        if (page.adapter != null) {
            page.adapter.notifyItemInserted(index);
        }
        // The loading row goes last, until refreshAdapter drops it.
        if (fetchingAll && !page.footerShown) {
            page.footerShown = true;
            page.items.add(new PlaceholderEntry(activity.getString(R.string.loading), "loading", Integer.MAX_VALUE));
            if (page.adapter != null) {
                page.adapter.notifyItemInserted(page.items.size() - 1);
            }
        }
    }

    public void select(WallpaperCategory category, boolean fetchingAll) {
        applyCategory(category, fetchingAll);
    }

    /** The category page when the activity shows it, else null. */
    public SettingsFragment getSettingsFragment() {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return page instanceof SettingsFragment ? (SettingsFragment) page : null;
    }

    public SettingsFragment currentPage() {
        return getSettingsFragment();
    }
}
