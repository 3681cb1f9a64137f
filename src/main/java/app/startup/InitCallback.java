package app.startup;

/**
 * Hears how an operation ended.
 */
public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
