package decor;

/**
 * A store of icon-decorator options.
 */
public interface OptionsManager {
}
