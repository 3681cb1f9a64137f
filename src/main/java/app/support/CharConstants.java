package app.support;

/**
 * Characters for writing bytes as hexadecimal text.
 */
public final class CharConstants {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
