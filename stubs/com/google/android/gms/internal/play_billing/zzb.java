// Stand-in for the Play Billing library's internal logger (zzb), which no registry serves.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.h_2;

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

    /** The billing result in an activity result's extras; an empty result reads as an error (6). */
    public static h_2 zze(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzk(tag, "Got null intent!");
            return new h_2(6);
        }
        return new h_2(intent.getExtras().getInt("RESPONSE_CODE", 6));
    }
}
