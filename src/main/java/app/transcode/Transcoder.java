package app.transcode;

/**
 * Turns a resource of one class into a resource of another.
 */
public interface Transcoder {
}
