// Stand-in for Unity LevelPlay (com.unity3d.mediation.LevelPlayInitListener), which no registry
// serves: told how SDK initialisation ended.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
