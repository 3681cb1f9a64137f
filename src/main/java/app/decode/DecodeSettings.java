package app.decode;

import android.graphics.ImageDecoder;

import app.encode.EncodeOptions;

/**
 * Asks an image decoder for the given size, when both sides are set; the options are not read.
 */
public final class DecodeSettings implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public DecodeSettings(int width, int height, EncodeOptions options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
