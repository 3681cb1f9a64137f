package callbacks;

/**
 * The options callback under the name the icon-pack manager uses.
 */
public interface OptionsCallback extends options.OptionsCallback {
}
