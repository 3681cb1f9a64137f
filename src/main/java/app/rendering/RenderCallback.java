package app.rendering;

/**
 * Asked to draw the current picture again.
 */
public interface RenderCallback {
    void onRenderRequested();
}
