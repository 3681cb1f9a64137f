package app.color;

/**
 * Gives a colour scheme's scale.
 */
public interface ColorSpec {
    float getScale();
}
