package picker;

import android.content.Intent;

/**
 * The live-wallpaper preview page: the image preview page (host.PreviewHost) with the intent of its
 * "explore" button. The page is made as host.LockScreenHost, which is also a
 * livewallpaper.LockScreenHost, so all three names reach the one page.
 */
public class LockScreenHost extends host.PreviewHost {
    public Intent launchIntent;
}
