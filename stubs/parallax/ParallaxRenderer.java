// Stand-in for the live-wallpaper library's parallax renderer (a libGDX/OpenGL renderer that does
// not run here): it draws the wallpaper's layers, back to front, on a plain Canvas.
package parallax;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.xlib.mesh3dparallax.parallax.Image3DMeshRender;

import java.util.ArrayList;

/**
 * Draws a parallax wallpaper's layers, back to front, over its view.
 */
public class ParallaxRenderer implements gl.GlRenderer {

    final ArrayList<Bitmap> layers = new ArrayList<>();
    public float sensitivityX;
    public float sensitivityY;
    View view;
    boolean resumed;
    Image3DMeshRender meshRender;

    public ParallaxRenderer(View view) {
        this.view = view;
    }

    public void setLayers(ArrayList<Bitmap> bitmaps) {
        layers.clear();
        layers.addAll(bitmaps);
        view.invalidate();
    }

    public void setMeshRender(Image3DMeshRender render) {
        meshRender = render;
    }

    public void pause() {
        resumed = false;
    }

    public void resume() {
        resumed = true;
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        Rect bounds = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        for (Bitmap layer : layers) {
            canvas.drawBitmap(layer, null, bounds, null);
        }
    }
}
