package app.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The device's clock and the dialog theme that suits its light or dark mode.
 */
public final class DeviceUtils {

    public static int getDialogTheme(Context context) {
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        return night ? com.google.android.material.R.style.Theme_MaterialComponents_Dialog_Alert
                : com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog_Alert;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
