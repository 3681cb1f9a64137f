package com.liveeffectlib.image3dmesh;

/** A wallpaper layer drawn from a 3-D mesh file. */
public class Image3dMeshItem {
    public String meshFileName;
}
