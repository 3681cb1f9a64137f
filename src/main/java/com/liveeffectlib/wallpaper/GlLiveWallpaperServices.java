package com.liveeffectlib.wallpaper;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.gardelia.preview.ActionReceiver;
import gl.LiveWallpaperRenderer;
import gl.RenderLayer;
import mesh.MeshRenderQueue;
import parallax.ParallaxRenderer;

/**
 * The parallax / 3-D mesh live wallpaper: renderer draws its layers, renderQueue its meshes. The
 * chosen wallpaper's items and the parallax sensitivity are loaded at start and again on
 * "action_changed_live_wallpaper_items" / "action_parallax_sensitivity_change".
 */
public class GlLiveWallpaperServices extends WallpaperService {
    public final LiveWallpaperRenderer renderer = new LiveWallpaperRenderer();
    public final MeshRenderQueue renderQueue = new MeshRenderQueue();
    private ActionReceiver receiver;
    private Engine engine;

    @Override
    public void onCreate() {
        super.onCreate();
        // The parallax layer redraws the wallpaper whenever its layers change.
        renderer.layers.add(new RenderLayer(new ParallaxRenderer(new View(this) {
            @Override
            public void invalidate() {
                drawLayers();
            }
        })));
        receiver = new ActionReceiver(this, 8);
        receiver.onReceive(this, new Intent("action_changed_live_wallpaper_items"));
        IntentFilter filter = new IntentFilter("action_changed_live_wallpaper_items");
        filter.addAction("action_parallax_sensitivity_change");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        engine = new Engine() {
            @Override
            public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
                drawLayers();
            }
        };
        return engine;
    }

    /** Draws the layers on the engine's surface, once it has one. */
    void drawLayers() {
        Canvas canvas = engine == null ? null : engine.getSurfaceHolder().lockCanvas();
        if (canvas != null) {
            for (RenderLayer layer : renderer.layers) {
                ((ParallaxRenderer) layer.renderer).draw(canvas);
            }
            engine.getSurfaceHolder().unlockCanvasAndPost(canvas);
        }
    }
}
