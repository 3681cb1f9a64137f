// Stand-in for the spx EGL video library's EGL core (shortened to w_2), which no registry serves: an
// EGL display (a), context (b) and window surface (c) for a Surface, made with EGL14.
package com.android.wallpaper.module;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

public class w_2 {
    public final EGLDisplay a;
    public final EGLContext b;
    public final EGLSurface c;

    public w_2(Surface surface) {
        a = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(a, version, 0, version, 1);
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(a, attribs, 0, configs, 0, 1, new int[1], 0);
        b = EGL14.eglCreateContext(a, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        c = EGL14.eglCreateWindowSurface(a, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
    }
}
