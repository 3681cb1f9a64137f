// Stand-in for the 3-D mesh library's render queue (OpenGL, which does not run here): the mesh
// renders waiting to be drawn, guarded by the renders list.
package mesh;

import com.xlib.mesh3dparallax.parallax.Image3DMeshRender;

import java.util.ArrayList;

public class MeshRenderQueue {
    public final ArrayList<Image3DMeshRender> renders = new ArrayList<>();
    public Image3DMeshRender currentRender;
    public Image3DMeshRender previousRender;
    /** Set when currentRender was replaced and the drawing thread has not yet taken it. */
    public boolean changed;

    /** Drops a render from the queue; the caller holds the renders lock. */
    public void release(Image3DMeshRender render) {
        renders.remove(render);
    }
}
