package com.launcher.auto.wallpaper.sources;

import android.content.Context;
import android.content.Intent;

/** Talks to the auto wallpaper's art sources. */
public final class SourceManager {
    public static final String ACTION_COMMAND = "com.launcher.auto.wallpaper.action.SOURCE_COMMAND";

    /** Sends a command (1001: next artwork) to the selected source, inside this app. */
    public static void sendCommand(Context context, int command) {
        context.sendBroadcast(new Intent(ACTION_COMMAND).setPackage(context.getPackageName()).putExtra("command", command));
    }
}
