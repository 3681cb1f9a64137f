package callbacks;

/**
 * Hears how a task ended: success, an error, or a message going back to the caller.
 */
public interface ResultListener {
    void onSuccess();

    void onError(Throwable throwable);

    void back(String message);
}
