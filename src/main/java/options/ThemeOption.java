package options;

import java.util.HashMap;
import java.util.Map;

/** A theme: its id, title and the option chosen for each of its components. */
public class ThemeOption {
    public final String themeId;
    public final String title;
    public final Map<String, String> components;

    public ThemeOption(String themeId, String title, Map<String, String> components) {
        this.themeId = themeId;
        this.title = title;
        this.components = components;
    }

    /** Whether the other theme chose the same option for every component, whatever its id and title. */
    public boolean isEquivalent(ThemeOption other) {
        return other != null && components.equals(other.components);
    }

    /** Collects a theme's parts step by step. */
    public static class Builder {
        public String themeId;
        public String title;
        public final HashMap<String, String> components = new HashMap<>();

        public ThemeOption build() {
            return new ThemeOption(themeId, title, new HashMap<>(components));
        }
    }
}
