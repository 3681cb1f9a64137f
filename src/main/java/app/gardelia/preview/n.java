package app.gardelia.preview;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;

/** Watches the UI (night) mode for the customization pickers registered in d. */
public final class n {
    public final Context context;
    public final ArrayList d = new ArrayList();

    public n(Context context) {
        this.context = context;
    }

    /** The current night mode bits of the UI mode. */
    public int e() {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
