package app.hue;

/**
 * A colour's hue in degrees, and the offset that some hue functions give back instead.
 */
public final class HueInput {
    public final double hue;
    public final double offset;

    public HueInput(double hue, double offset) {
        this.hue = hue;
        this.offset = offset;
    }
}
