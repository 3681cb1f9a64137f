package app.action;

/**
 * The actions of the picker's bottom bar: edit the preview, apply the choice, delete it.
 */
public enum BottomAction {
    EDIT,
    APPLY,
    DELETE
}
