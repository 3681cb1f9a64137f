package adjust;

/**
 * Hears the icon-back sliders: the scale of the icon's mask and the offsets of the back.
 */
public interface IconAdjustListener {
    void setMaskScale(float maskScale);

    void setOffsetX(float offsetX);

    void setOffsetY(float offsetY);
}
