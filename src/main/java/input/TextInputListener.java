package input;

/**
 * Hears the text that a user confirmed in an input dialog; true closes the dialog.
 */
public interface TextInputListener {
    boolean onTextConfirmed(String text);
}
