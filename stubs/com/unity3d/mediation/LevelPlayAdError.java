// Stand-in for Unity LevelPlay (com.unity3d.mediation.LevelPlayAdError), which no registry serves: an
// ad load or show error.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
