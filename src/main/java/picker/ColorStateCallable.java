package picker;

import app.picker.ColorState;

import java.util.concurrent.Callable;

/**
 * Gives the colour state it was made with.
 */
public final class ColorStateCallable implements Callable {
    public final ColorState state;

    public ColorStateCallable(ColorState state) {
        this.state = state;
    }

    @Override
    public Object call() {
        return state;
    }
}
