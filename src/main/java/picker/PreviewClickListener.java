/*
 * Handles a tap on a wallpaper card by logging one info message through eventLogger and then
 * asking the section's bindingModel to open that wallpaper's preview for the home or lock screen.
 */
package picker;

import android.view.View;

import app.billing.CompositeAdapter;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.model.WallpaperSectionController;

import java.util.logging.Level;

/**
 * A tap on a wallpaper card: logs it and opens the full preview of that card's wallpaper.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final WallpaperSectionController controller;
    public final WallpaperInfo wallpaper;
    /**
     * Passed unchanged to showPreview: true for the home screen card, false for the lock screen
     * one.
     */
    public final boolean isHome;
    public final CompositeAdapter eventLogger;

    public PreviewClickListener(WallpaperSectionController controller, WallpaperInfo wallpaper, boolean isHome,
                                CompositeAdapter eventLogger) {
        this.controller = controller;
        this.wallpaper = wallpaper;
        this.isHome = isHome;
        this.eventLogger = eventLogger;
    }

    @Override
    public void onClick(View view) {
        eventLogger.logMessage(Level.INFO, "Current wallpaper previewed");
        controller.bindingModel.showPreview(wallpaper, isHome);
    }
}
