package callbacks;

/**
 * Told the name of the app that was installed or changed.
 */
public interface ItemCallback {
    void back(String packageName);
}
