package manager;

/**
 * The apply callback under the name that this package's users give it.
 */
public interface ApplyCallback extends decor.ApplyCallback {
}
