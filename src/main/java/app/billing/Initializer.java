/*
 * A single no-argument, no-result initialization hook for implementers to supply.
 */
package app.billing;

public interface Initializer {
    void initialize();
}
