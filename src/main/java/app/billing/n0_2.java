package app.billing;

/** A failed image load, handed to load listeners. */
public class n0_2 extends Exception {
    public n0_2(String message) {
        super(message);
    }
}
