package com.liveeffectlib.wallpaper;

import android.service.wallpaper.WallpaperService;

import gl.LiveWallpaperRenderer;
import mesh.MeshRenderQueue;

/** The parallax / 3-D mesh live wallpaper: renderer draws its layers, renderQueue its meshes. */
public class GlLiveWallpaperServices extends WallpaperService {
    public final LiveWallpaperRenderer renderer = new LiveWallpaperRenderer();
    public final MeshRenderQueue renderQueue = new MeshRenderQueue();

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
