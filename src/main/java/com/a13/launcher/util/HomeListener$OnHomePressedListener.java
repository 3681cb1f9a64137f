/*
 * Callback that HomeListener runs when it sees the Home key pressed.
 */
package com.a13.launcher.util;

public interface HomeListener$OnHomePressedListener {
    void onHomePressed();
}
