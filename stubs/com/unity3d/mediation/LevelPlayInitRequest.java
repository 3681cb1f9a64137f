// Stand-in for Unity LevelPlay (com.unity3d.mediation.LevelPlayInitRequest), which no registry serves:
// the app key and settings for initialisation.
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
