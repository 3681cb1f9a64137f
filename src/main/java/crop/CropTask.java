package crop;

/**
 * A crop of the wallpaper crop screen; the screen keeps the one running.
 */
public final class CropTask {
}
