/*
 * Decodes each given file into a bitmap and hands the list to the renderer as its layers, in input
 * order.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

import parallax.ParallaxRenderer;

/**
 * Loads a parallax wallpaper's layer files into its renderer.
 */
public class ParallaxItemAdapter {

    private final ParallaxRenderer renderer;

    public ParallaxItemAdapter(ParallaxRenderer renderer) {
        this.renderer = renderer;
    }

    public void setItems(ArrayList items) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (Object item : items) {
            // Each item must be a File; a file that fails to decode gives null and is skipped, so
            // there can be fewer layers than items.
            Bitmap bitmap = BitmapFactory.decodeFile(((File) item).getPath());
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        renderer.setLayers(bitmaps);
    }
}
