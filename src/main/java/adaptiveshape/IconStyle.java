package adaptiveshape;

/**
 * How an icon is drawn in its shape: the scale of the icon, its main and edge colours, the
 * backdrop (a colour filling the shape behind the icon, left out when shape is NONE), and the
 * alpha of the icon.
 */
public final class IconStyle {
    public float scale;
    public final int primaryColor;
    public final int secondaryColor;
    public final AdaptiveIconShape shape;
    public final int background;
    public int flags;
    public float alpha = 1.0f;

    public IconStyle(float scale, int primaryColor, int secondaryColor, AdaptiveIconShape shape, int background) {
        this.scale = scale;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.shape = shape;
        this.background = background;
    }
}
