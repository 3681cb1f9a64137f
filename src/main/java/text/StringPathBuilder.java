package text;

/** String joins of the effect and icon code. */
public final class StringPathBuilder {

    /** The builder's text followed by prefix and value: ("", 3) on an empty builder gives "3". */
    public static String concatToString(StringBuilder builder, String prefix, Object value) {
        return builder.append(prefix).append(value).toString();
    }

    /** A builder holding first then second, e.g. a folder and a file-name start. */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
