package manager;

/**
 * The options callback under the name the picker's fragments use.
 */
public interface OptionsFetchedListener extends options.OptionsCallback {
}
