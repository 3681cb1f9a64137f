package settings;

/** Receives the result of a finished settings action. */
public interface SettingsDelegate {
    void notifyResult(int result);
}
