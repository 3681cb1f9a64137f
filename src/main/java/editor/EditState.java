package editor;

/**
 * What an editor screen keeps while the user picks images for it.
 */
public final class EditState {
}
