package app.gardelia.preview;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;

/** Watches the UI (night) mode for the customization pickers registered in observers. */
public final class UiModeMonitor {
    public final Context context;
    public final ArrayList observers = new ArrayList();

    public UiModeMonitor(Context context) {
        this.context = context;
    }

    /** The current night mode bits of the UI mode. */
    public int getNightMode() {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
