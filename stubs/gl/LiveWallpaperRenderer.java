// Stand-in for the live-effect library's live-wallpaper renderer (OpenGL, which does not run here):
// it hands the wallpaper's items to its parallax layers, which draw on a plain Canvas.
package gl;

import java.util.ArrayList;

import adapter.ParallaxItemAdapter;
import parallax.ParallaxRenderer;

public class LiveWallpaperRenderer {
    public float sensitivityX;
    public float sensitivityY;
    public final ArrayList<RenderLayer> layers = new ArrayList<>();
    public ArrayList items = new ArrayList();

    /** Loads items into the parallax layers again. */
    public void reload() {
        for (RenderLayer layer : layers) {
            if (layer.renderer instanceof ParallaxRenderer) {
                new ParallaxItemAdapter((ParallaxRenderer) layer.renderer).setItems(items);
            }
        }
    }
}
