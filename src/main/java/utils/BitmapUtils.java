/*
 * Builds a text toast; duration comes before text, unlike Toast.makeText. Call show().
 */
package utils;

import android.content.Context;
import android.widget.Toast;

public class BitmapUtils {

    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }
}
