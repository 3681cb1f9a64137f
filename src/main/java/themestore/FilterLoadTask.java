package themestore;

import android.content.Context;
import android.text.TextUtils;

import com.launcher.theme.store.NewThemeTabActivity;
import com.launcher.theme.store.ThemeLatestView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the filter's tag groups from the store's list ("tags": style, shape, color, life) and the
 * chosen tags from the "theme_filter" preferences ("filter_tags", comma-separated) off the UI
 * thread, hands them to the activity on it and lists its themes. Unless refresh is set, groups and
 * choices that are already there are kept.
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
        JSONObject list = ThemeLatestView.fetch(activity);
        JSONObject groups = list == null ? null : list.optJSONObject("tags");
        ArrayList<String> style = read(groups, "style");
        ArrayList<String> shape = read(groups, "shape");
        ArrayList<String> color = read(groups, "color");
        ArrayList<String> life = read(groups, "life");
        String saved = activity.getSharedPreferences("theme_filter", Context.MODE_PRIVATE).getString("filter_tags", "");
        ArrayList<String> chosen = TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(",")));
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
            activity.showThemes();
        });
    }

    private static ArrayList<String> read(JSONObject groups, String key) {
        ArrayList<String> tags = new ArrayList<>();
        JSONArray array = groups == null ? null : groups.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            tags.add(array.optString(i));
        }
        return tags;
    }
}
