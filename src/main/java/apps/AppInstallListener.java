package apps;

/**
 * Told that an app was installed, changed or removed.
 */
public interface AppInstallListener {
    void onAppInstallChange();
}
