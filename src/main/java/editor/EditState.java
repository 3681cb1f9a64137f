package editor;

import app.photos.ImagePickCallback;

/**
 * What an editor screen keeps while the user picks images for it: who takes each picked image.
 */
public final class EditState {
    public final ImagePickCallback callback;

    public EditState(ImagePickCallback callback) {
        this.callback = callback;
    }
}
