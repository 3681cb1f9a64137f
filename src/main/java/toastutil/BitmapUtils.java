/*
 * Wraps Toast.makeText for a string resource; the caller must still call show().
 */
package toastutil;

import android.content.Context;
import android.widget.Toast;

public class BitmapUtils {

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
