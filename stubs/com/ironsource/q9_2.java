// Stand-in for ironSource's error reporter under its shortened name (com.ironsource.q9_2), which no
// registry serves: errors go to the Android log.
package com.ironsource;

import android.util.Log;

public final class q9_2 {

    private static final q9_2 INSTANCE = new q9_2();

    public static q9_2 d() {
        return INSTANCE;
    }

    public void a(Throwable throwable) {
        Log.w("ironSource", throwable);
    }
}
