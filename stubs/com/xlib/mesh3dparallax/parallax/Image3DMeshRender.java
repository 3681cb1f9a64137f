// Stand-in for the 3-D mesh parallax library's mesh renderer (OpenGL): it only keeps the mesh
// file's path, so that a wallpaper with a mesh layer loads.
package com.xlib.mesh3dparallax.parallax;

import android.content.Context;

/** The renderer of a 3-D mesh layer, read from its mesh file. */
public class Image3DMeshRender {

    final String meshFilePath;

    public Image3DMeshRender(Context context, String meshFilePath) {
        this.meshFilePath = meshFilePath;
    }
}
