package app.assets;

/**
 * Marks a helper that the asset loading code is given.
 */
public interface AssetCallback {
}
