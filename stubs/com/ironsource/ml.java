// Stand-in for LevelPlay ad events under their shortened name (com.ironsource.ml), which no registry
// serves: without the SDK no listener waits for a load failure.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class ml {

    public static void m(LevelPlayAdInfo adInfo, LevelPlayAdError error, ml events) {
    }
}
