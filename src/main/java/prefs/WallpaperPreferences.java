package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.state.FeatureState;
import provider.SourceProvider;

/**
 * The picker's preferences object that the wallpaper module gives, in the "wallpaper" preferences
 * beside the current wallpaper's data. Each view of it reads the one flag: whether the wallpaper
 * shows behind the previews.
 */
public class WallpaperPreferences implements CustomizationPreferences, Preferences, SourceProvider, FeatureState {
    /** The preferences and their context under the names the rotating-wallpaper task reads. */
    public final SharedPreferences b;
    public final Context d_3;

    public WallpaperPreferences(Context context) {
        b = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
        d_3 = context;
    }

    /** The home wallpaper's attribution lines that are set. */
    public List<String> i() {
        List<String> lines = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            String line = b.getString("home_wallpaper_attribution_line_" + n, null);
            if (line != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    @Override
    public boolean isWallpaperShowing() {
        return b.getBoolean("wallpaper_showing", true);
    }

    @Override
    public boolean isEnabled() {
        return isWallpaperShowing();
    }

    @Override
    public boolean isAvailable() {
        return isWallpaperShowing();
    }
}
