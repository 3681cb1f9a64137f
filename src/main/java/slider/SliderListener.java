package slider;

/**
 * Hears a slider's value while the user drags it.
 */
public interface SliderListener {
    void onValueChanged(float value);

    void onStartTracking(float value);

    void onStopTracking(float value);
}
