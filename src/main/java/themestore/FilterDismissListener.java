package themestore;

import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.launcher.theme.store.NewThemeTabActivity;

/**
 * When the filter popup closes, the chosen tags are kept ("theme_filter" preferences,
 * "filter_tags", comma-separated) for the store's next visit, and the themes are listed by them.
 */
public final class FilterDismissListener implements PopupWindow.OnDismissListener {
    private final NewThemeTabActivity activity;

    public FilterDismissListener(NewThemeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.getSharedPreferences("theme_filter", Context.MODE_PRIVATE).edit()
                .putString("filter_tags", TextUtils.join(",", activity.filterTags)).apply();
        activity.showThemes();
    }
}
