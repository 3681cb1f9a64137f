/*
 * Takes the model's workspace items and keeps the shortcuts that are on screen 0 or in the dock
 * and whose cell fits the device profile's grid. Each one becomes a BubbleTextView in a GridLayout
 * that is one row taller than that grid. The grid is then measured and laid out at the display's
 * full size, so it can be drawn without being attached to a window. Label colour follows the
 * wallpaper colours given.
 */
package com.a13.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridLayout;

import com.a13.launcher.BubbleTextView;
import com.a13.launcher.InvariantDeviceProfile;
import com.a13.launcher.ItemInfo;
import com.a13.launcher.LauncherSettings$Favorites;
import com.a13.launcher.ShortcutInfo;
import com.a13.launcher.model.BgDataModel;

import java.util.HashMap;

/**
 * Builds a screen-sized view of the home screen's first page: its icons in the grid, the dock
 * row below them.
 */
public class LauncherPreviewRenderer {

    private final Context mContext;
    private final InvariantDeviceProfile mIdp;
    private final WallpaperColors mWallpaperColors;

    public LauncherPreviewRenderer(Context context, InvariantDeviceProfile idp, WallpaperColors wallpaperColors) {
        mContext = context;
        mIdp = idp;
        mWallpaperColors = wallpaperColors;
    }

    /** The view, measured and laid out; widgets are not drawn, so widgetProviders is not read. */
    public View getRenderedView(BgDataModel dataModel, HashMap widgetProviders) {
        GridLayout grid = new GridLayout(mContext);
        grid.setColumnCount(mIdp.numColumns);
        // The extra row, index numRows, holds the dock icons.
        grid.setRowCount(mIdp.numRows + 1);
        // Labels turn dark over a wallpaper light enough to want dark text.
        boolean darkText = mWallpaperColors != null
                && (mWallpaperColors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
        for (ItemInfo info : dataModel.workspaceItems) {
            boolean hotseat = info.container == LauncherSettings$Favorites.CONTAINER_HOTSEAT;
            // Widgets, folders and other non-shortcut items are skipped, as are desktop items on
            // later screens and any cell outside the grid; a dock item's cellY is still checked
            // against numRows.
            if (!(info instanceof ShortcutInfo) || (!hotseat && info.screenId != 0)
                    || info.cellX < 0 || info.cellX >= mIdp.numColumns || info.cellY < 0 || info.cellY >= mIdp.numRows) {
                continue;
            }
            BubbleTextView icon = new BubbleTextView(mContext);
            icon.applyFromShortcutInfo((ShortcutInfo) info, false);
            if (darkText) {
                // Black labels without the shadow stay readable on a light wallpaper.
                icon.setTextColor(Color.BLACK);
                icon.setShadowLayer(0, 0, 0, 0);
            }
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(hotseat ? mIdp.numRows : info.cellY, 1f), GridLayout.spec(info.cellX, 1f));
            lp.width = 0;
            lp.height = 0;
            grid.addView(icon, lp);
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // EXACTLY at the display size makes the grid fill the screen whatever it holds.
        grid.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, dm.widthPixels, dm.heightPixels);
        return grid;
    }
}
