// Stand-in for the live-effect library's GL layer renderer type (OpenGL, which does not run here):
// the type of a renderer that draws one layer of a live wallpaper.
package gl;

public interface GlRenderer {
}
