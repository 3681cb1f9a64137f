package picker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.wallpaper.widget.BottomActionBar;
import com.android.wallpaper.widget.LockScreenPreviewer;

/**
 * The live-wallpaper preview page: the wallpaper's lock-screen preview and bottom bar, and the
 * intent of its "explore" button. The page is made as host.LockScreenHost, which is also a
 * livewallpaper.LockScreenHost, so all three names reach the one page.
 */
public class LockScreenHost extends Fragment {
    public Intent launchIntent;
    public LockScreenPreviewer lockScreenPreviewer;
    public BottomActionBar bottomActionBar;
}
