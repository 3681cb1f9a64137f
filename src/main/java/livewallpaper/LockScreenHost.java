package livewallpaper;

import android.content.Intent;

/** The live-wallpaper preview page (picker.LockScreenHost) as its delete action sees it. */
public class LockScreenHost extends picker.LockScreenHost {
    /** Read by the delete action before its dialog shows. */
    public static int sRequestCode;

    /** Asks the wallpaper's app to delete it; null when it can't be deleted. */
    public Intent deleteIntent;
}
