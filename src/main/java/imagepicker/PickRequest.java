package imagepicker;

/**
 * An image pick that a screen asked for, and who hears the result.
 */
public final class PickRequest {
    public final ImageSelectedListener listener;

    public PickRequest(ImageSelectedListener listener) {
        this.listener = listener;
    }
}
