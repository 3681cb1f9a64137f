package host;

import com.android.wallpaper.widget.BottomActionBar;
import com.android.wallpaper.widget.LockScreenPreviewer;

/** The image wallpaper preview page (a preview.PreviewHost) with its lock-screen preview and bottom bar. */
public abstract class PreviewHost extends preview.PreviewHost {
    public LockScreenPreviewer lockScreenPreviewer;
    public BottomActionBar bottomActionBar;
}
