// Stand-in for the Play Billing library's internal logger (zzb), which no registry serves.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {

    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
