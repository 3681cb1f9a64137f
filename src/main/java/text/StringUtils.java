package text;

import kotlin.text.StringsKt;

/**
 * Text helpers of the picker's models.
 */
public class StringUtils {

    /** Drops the common indent of the lines and the blank first and last lines. */
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
