package app.prime;

/**
 * A purchase action queued on the manager's connection; ResultHandler tells it apart from the
 * other actions.
 */
public abstract class PurchaseRunnable implements Runnable {
}
