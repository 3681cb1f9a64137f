// Stand-in for umeng's analytics SDK (com.umeng.analytics.MobclickAgent), which no registry serves:
// events are written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String value) {
        Log.i(TAG, "event " + eventId + " " + value);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process");
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, "error " + error);
    }
}
