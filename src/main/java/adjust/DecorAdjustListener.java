package adjust;

/**
 * Follows the sliders that adjust the selected icon decorator.
 */
public interface DecorAdjustListener {
    void onScaleChanged(float scale);

    void onOffsetXChanged(float offsetX);

    void onOffsetYChanged(float offsetY);
}
