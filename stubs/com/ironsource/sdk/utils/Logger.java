// Stand-in for ironSource's logger (com.ironsource.sdk.utils.Logger), which no registry serves:
// messages go to the Android log.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
