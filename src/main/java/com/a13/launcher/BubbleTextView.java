/*
 * Shows a home-screen icon as a TextView, with the icon as its top compound drawable and the title
 * as its text. applyFromShortcutInfo chooses between a plain bitmap and a progress drawable by the
 * shortcut's status flags.
 */
package com.a13.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.a13.launcher.graphics.PreloadIconDrawable;

/**
 * An app's icon with its label under it.
 */
public class BubbleTextView extends TextView {

    public BubbleTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setTextColor(Color.WHITE);
        // The dark shadow keeps the white label readable over light wallpapers; labels are cut off
        // after two lines.
        setShadowLayer(2f, 0f, 1f, Color.BLACK);
        setMaxLines(2);
    }

    /** Shows the item; an app still restoring or installing gets a progress icon. */
    public void applyFromShortcutInfo(ShortcutInfo info, boolean promiseStateChanged) {
        // The tag holds the ShortcutInfo, which click handlers read back from the view.
        setTag(info);
        setText(info.title);
        // Items flagged as restored or auto-installing get a PreloadIconDrawable that draws their
        // install progress over the icon.
        Drawable icon = info.hasStatusFlag(ShortcutInfo.FLAG_RESTORED_ICON | ShortcutInfo.FLAG_AUTOINSTALL_ICON)
                ? new PreloadIconDrawable(info.iconBitmap, info.getInstallProgress())
                : new BitmapDrawable(getResources(), info.iconBitmap);
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        // setCompoundDrawables uses the drawable's own bounds, so without this call the icon would
        // be drawn at zero size.
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
    }
}
