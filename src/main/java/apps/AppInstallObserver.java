package apps;

import java.util.ArrayList;

/**
 * The views to tell when the installed apps change.
 */
public final class AppInstallObserver {
    public final ArrayList<AppInstallListener> listeners = new ArrayList<>();
}
