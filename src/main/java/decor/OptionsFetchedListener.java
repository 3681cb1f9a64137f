package decor;

import java.util.List;

/**
 * Receives the icon-decorator options saved in the launcher's provider.
 */
public interface OptionsFetchedListener {
    void onOptionsFetched(List options);

    void onError(Throwable error);
}
