// Stand-in for Google Mobile Ads' internal logger (com.google.android.gms.internal.ads.zzea), which no
// registry serves: messages go to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {

    public static void zzf(String tag, String message) {
        Log.i(tag, message);
    }
}
