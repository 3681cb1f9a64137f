/*
 * Holds a single shared DefaultHelper, created with argument 1 once when the class loads, in the
 * static interpolator field for other code to reuse.
 */
package app.callback;

import app.util.DefaultHelper;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationConstants {
    public static final DefaultHelper interpolator;

    static {
        new LinearInterpolator();
        new DecelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        interpolator = new DefaultHelper(1);
    }
}
