package app.image;

/**
 * Image bytes read in order, as an image header parser reads them.
 */
public interface ByteSource {
    int readUnsignedShort() throws DecodeException;

    short readByte() throws DecodeException;

    int read(byte[] buffer, int count);

    long skip(long count);
}
