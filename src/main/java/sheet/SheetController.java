package sheet;

/**
 * A wallpaper card's preview as the package listener sees it: until it is released, a preview that
 * has content is loaded again when the package of its wallpaper changes.
 */
public abstract class SheetController {
    public boolean released;
    public Object content;

    /** Loads the preview again; keepImage leaves the image shown until the new one is there. */
    public abstract void reload(boolean keepImage);
}
