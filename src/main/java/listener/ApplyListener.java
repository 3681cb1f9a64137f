package listener;

/** Told that applying options ended. */
public interface ApplyListener {
    void onApplied();
}
