package picker;

import android.app.Activity;
import android.content.Intent;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Makes the intent that opens a screen for a wallpaper.
 */
public interface IntentFactory {
    Intent newIntent(Activity activity, WallpaperInfo wallpaper);
}
