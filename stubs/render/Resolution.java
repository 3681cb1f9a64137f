// Stand-in for the spx EGL video library's size value, which no registry serves.
package render;

public class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
