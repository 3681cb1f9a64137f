// Stand-in for the LevelPlay initializer under its shortened name (com.ironsource.wm), which no registry
// serves: without the SDK, initialisation does not start and the listener is not called.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class wm {

    public static void d(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
    }
}
