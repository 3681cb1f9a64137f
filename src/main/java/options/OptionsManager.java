package options;

/**
 * A store of grid options.
 */
public interface OptionsManager {
}
