// Stand-in for a LevelPlay ad loader under its shortened name (com.ironsource.hm), which no registry
// serves: without the SDK no load is pending, so a reported error has no one to reach.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class hm {

    public static void r(hm loader, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
    }
}
