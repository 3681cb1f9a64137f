// Stand-in for the live-effect library's render layer (OpenGL, which does not run here): one layer
// of a live wallpaper and the renderer that draws it.
package gl;

public class RenderLayer {
    public final GlRenderer renderer;

    public RenderLayer(GlRenderer renderer) {
        this.renderer = renderer;
    }
}
