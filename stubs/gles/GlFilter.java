// Stand-in for the spx EGL video library's default GL filter (OpenGL, which does not run here): the
// filter that leaves frames unchanged.
package gles;

public class GlFilter {
}
