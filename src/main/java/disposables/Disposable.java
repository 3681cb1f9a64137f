package disposables;

/**
 * A subscription that its owner keeps until it is released.
 */
public interface Disposable {
}
