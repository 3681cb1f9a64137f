package listener;

/** Told that an action completed. */
public interface ResultListener {
    void onComplete();
}
