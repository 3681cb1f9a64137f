package app.callback;

/**
 * Hears that a job has ended, with its message.
 */
public interface ResultCallback {
    void back(String message);
}
