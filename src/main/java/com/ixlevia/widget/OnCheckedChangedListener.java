package com.ixlevia.widget;

/**
 * Hears a switch being flipped.
 */
public interface OnCheckedChangedListener {
    void onCheckedChanged(boolean checked);
}
