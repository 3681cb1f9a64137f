package app.transcode;

/**
 * The transcoder for a resource that already is of the class asked for: it leaves it as it is.
 */
public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();
}
