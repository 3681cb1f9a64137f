package app.transcode;

/**
 * A transcoder with the class it reads and the class it gives.
 */
public final class TranscoderEntry {
    public Class fromClass;
    public Class toClass;
    public Transcoder transcoder;
}
