package weather;

import android.content.SharedPreferences;
import android.widget.CheckedTextView;

/**
 * The weather screen's unit setting: the °C/°F toggle (checked: °C) and the config it writes.
 */
public class WeatherTask {
    public final CheckedTextView unitToggle;
    public final Config config;

    public WeatherTask(CheckedTextView unitToggle, Config config) {
        this.unitToggle = unitToggle;
        this.config = config;
    }

    /** The weather settings: the unit ("C" or "F") and the editor of their preferences. */
    public static class Config {
        public final SharedPreferences.Editor editor;
        public String unit;

        public Config(SharedPreferences.Editor editor, String unit) {
            this.editor = editor;
            this.unit = unit;
        }
    }
}
