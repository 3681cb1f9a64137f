package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Starts activities from views. */
public final class ViewUtils {

    /** Starts the intent in a new task; nothing happens when no app handles it. */
    public static void launchIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
