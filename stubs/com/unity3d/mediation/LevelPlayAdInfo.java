// Stand-in for Unity LevelPlay (com.unity3d.mediation.LevelPlayAdInfo), which no registry serves: the
// data of one ad.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
