package common;

/**
 * Holds the value that a callback works on.
 */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
