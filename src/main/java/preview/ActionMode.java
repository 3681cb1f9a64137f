package preview;

import app.action.BottomAction;

/** The picker's bottom-bar actions (app.action.BottomAction) under the name the preview code uses. */
public final class ActionMode {
    public static final BottomAction EDIT = BottomAction.EDIT;
}
