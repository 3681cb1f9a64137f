package app.quantize;

import java.util.List;

/**
 * Reduces an image's pixels to its main colours, which getItems then gives.
 */
public interface Quantizer {
    void quantize(int[] pixels, int maxColors);

    List getItems();
}
