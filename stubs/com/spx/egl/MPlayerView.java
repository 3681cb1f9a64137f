// Stand-in for the spx EGL video library's player view (OpenGL, which does not run here): a plain
// TextureView holding the player, its renderer, its EGL surface and the video's size.
package com.spx.egl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.android.wallpaper.module.w_2;

import player.VideoPlayer;
import render.VideoRenderer;

public class MPlayerView extends TextureView {
    public w_2 eglCore;
    public VideoPlayer player;
    public VideoRenderer renderer;
    public int videoWidth;
    public int videoHeight;
    /** While true the render thread stays alive. */
    public volatile boolean isRunning;

    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
