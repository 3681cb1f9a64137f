package app.options;

import java.util.List;

/**
 * The options callback of the icon-pack section, which takes the loaded options as tabs.
 */
public interface OptionsCallback extends callbacks.OptionsCallback {
    void populateTabs(List options);

    @Override
    default void onOptionsLoaded(List options) {
        populateTabs(options);
    }
}
