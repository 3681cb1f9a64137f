package themes;

/** A theme store page that can reload its lists. */
public interface SettingsDelegate {
    void refresh(int mode);
}
