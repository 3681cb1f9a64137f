package app.picker;

/**
 * A picker section that is hidden, rather than faded, when the picker moves away.
 */
public interface SectionController extends section.SectionController {
    void onHide();

    @Override
    default void onTransitionOut() {
        onHide();
    }
}
