package decor;

/**
 * Told whether applying or saving options worked. The other ApplyCallback names extend it.
 */
public interface ApplyCallback {
    void onSuccess();

    void onError(Throwable error);
}
