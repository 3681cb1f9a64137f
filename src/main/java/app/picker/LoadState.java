/*
 * Load states that a view model reports; StateViewModel starts at UNKNOWN.
 */
package app.picker;

public enum LoadState {

    UNKNOWN, PENDING, SUCCESS, ERROR;

}
