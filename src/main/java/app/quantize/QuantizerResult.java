/*
 * Wraps a quantizer's colour counts as Palette swatches, one per count, in the list's order.
 */
package app.quantize;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

/**
 * The colours a quantizer found, as palette swatches.
 */
public final class QuantizerResult {
    public final List<Palette.Swatch> items;

    private QuantizerResult(List<Palette.Swatch> items) {
        this.items = items;
    }

    public static QuantizerResult fromCounts(ArrayList<ColorCount> counts) {
        List<Palette.Swatch> swatches = new ArrayList<>();
        // Each count's pixel total becomes its swatch's population; an empty list gives no
        // swatches.
        for (ColorCount count : counts) {
            swatches.add(new Palette.Swatch(count.color, count.count));
        }
        return new QuantizerResult(swatches);
    }
}
