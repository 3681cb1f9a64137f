package app.quantize;

/**
 * A colour and how many pixels have it.
 */
public final class ColorCount {
    public final int color;
    public final int count;

    public ColorCount(int color, int count) {
        this.color = color;
        this.count = count;
    }
}
