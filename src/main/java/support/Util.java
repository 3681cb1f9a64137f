package support;

/**
 * Shared tables of the image loader.
 */
public final class Util {
    /** The hexadecimal digits, for writing keys. */
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
