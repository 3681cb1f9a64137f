package app.input;

/**
 * Hears the text a user entered; true when it was taken.
 */
public interface ActionListener {
    boolean applyIndex(String text);
}
