/*
 * Shows a widget's install progress as centered white text until its provider's app is present,
 * tagged with the widget's info so it can be found again.
 */
package com.a13.launcher;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.launcher.android13.R;

/**
 * Stands where a widget goes while its provider is not installed yet.
 */
public class PendingAppWidgetHostView extends TextView {

    private final LauncherAppWidgetInfo mInfo;

    public PendingAppWidgetHostView(Context context, LauncherAppWidgetInfo info) {
        super(context);
        mInfo = info;
        // The tag lets code that walks the views find the matching widget info.
        setTag(info);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
        // Call applyState again after installProgress changes, because the text does not update by
        // itself.
        applyState();
    }

    public void applyState() {
        // Progress -1 shows 0 percent and 57 shows 57, while 100 or more shows the ready text
        // instead.
        setText(mInfo.installProgress >= 100 ? getContext().getString(R.string.widget_ready)
                : getContext().getString(R.string.widget_installing, Math.max(0, mInfo.installProgress)));
    }
}
