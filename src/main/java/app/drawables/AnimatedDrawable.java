package app.drawables;

import android.graphics.drawable.Drawable;

/**
 * A drawable that draws itself at the fraction of its animation.
 */
public abstract class AnimatedDrawable extends Drawable {
    public float fraction;
}
