package app.inputs;

/**
 * Hears the value that a user entered in an input dialog; true closes the dialog.
 */
public interface ValueInputListener {
    boolean onSizeEntered(String text);
}
