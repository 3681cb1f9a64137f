// Stand-in for the live-effect library's GL renderer, which no registry serves: it keeps the
// colours it is given.
package com.liveeffectlib.views;

public class LiveEffectRenderer {
    int[] colors;

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
