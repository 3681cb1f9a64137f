// Stand-in for the spx EGL video library's player view (OpenGL, which does not run here): a plain
// TextureView holding the player, its renderer, its EGL surface and the video's size. Once its
// surface is there it runs the render thread (the app's ActionTask kind 2), which builds the EGL
// surface and renderer, starts the player and lives until the surface goes.
package com.spx.egl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;

import app.gardelia.preview.ActionTask;

import com.android.wallpaper.module.w_2;

import java.io.IOException;

import player.VideoPlayer;
import render.VideoRenderer;

public class MPlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    public w_2 eglCore;
    public VideoPlayer player = new VideoPlayer();
    public VideoRenderer renderer;
    public int videoWidth;
    public int videoHeight;
    /** While true the render thread stays alive. */
    public volatile boolean isRunning;

    public MPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Readies the player for the video at uri, of the given size. */
    public void setVideo(Context context, Uri uri, int width, int height) throws IOException {
        player.mediaPlayer.setDataSource(context, uri);
        player.mediaPlayer.prepare();
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        isRunning = true;
        new Thread(new ActionTask(2, this, surface), "MPlayerView").start();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        isRunning = false;
        player.mediaPlayer.release();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
