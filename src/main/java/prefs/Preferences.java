package prefs;

/**
 * The picker's preferences as a section reads them after applying.
 */
public interface Preferences extends app.theme.ThemePreferences {
}
