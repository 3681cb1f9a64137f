package themestore;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.launcher.theme.store.NewThemeTabActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the filter's tag groups and the chosen tags from the "theme_filter" preferences (each a
 * comma-separated list) off the UI thread and hands them to the activity on it. Unless refresh is
 * set, groups that are already filled are kept.
 */
public final class FilterLoadTask implements Runnable {
    private final NewThemeTabActivity activity;
    private final boolean refresh;

    public FilterLoadTask(NewThemeTabActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.getSharedPreferences("theme_filter", 0);
        ArrayList<String> style = read(prefs, "style_tags");
        ArrayList<String> shape = read(prefs, "shape_tags");
        ArrayList<String> color = read(prefs, "color_tags");
        ArrayList<String> life = read(prefs, "life_tags");
        ArrayList<String> chosen = read(prefs, "filter_tags");
        activity.runOnUiThread(() -> {
            if (refresh || activity.styleTags.isEmpty()) {
                activity.styleTags = style;
                activity.shapeTags = shape;
                activity.colorTags = color;
                activity.lifeTags = life;
            }
            if (refresh || activity.filterTags.isEmpty()) {
                activity.filterTags = chosen;
            }
        });
    }

    private static ArrayList<String> read(SharedPreferences prefs, String key) {
        String value = prefs.getString(key, "");
        return TextUtils.isEmpty(value) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
