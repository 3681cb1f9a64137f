package app.encode;

/**
 * The options an encoder or decoder is given.
 */
public final class EncodeOptions {
}
