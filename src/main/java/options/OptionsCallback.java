package options;

import java.util.List;

/**
 * Receives the options that a manager has loaded, or the error that stopped the load (null when
 * there is nothing more to say). The other OptionsCallback and OptionsFetchedListener names with
 * these methods extend it.
 */
public interface OptionsCallback {
    void onOptionsLoaded(List options);

    void onError(Throwable error);
}
