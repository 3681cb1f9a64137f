package prefs;

/**
 * The picker's preferences, as the options repository keeps them.
 */
public interface CustomizationPreferences {
}
