package com.ixlevia.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A click that closes a popup (kind 6: the theme filter's cancel button).
 */
public final class ClickHandler implements View.OnClickListener {
    public final PopupWindow popup;
    public final int kind;

    public ClickHandler(PopupWindow popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
