package common;

/**
 * The state a config sync reaches.
 */
public enum Status {
    DONE
}
