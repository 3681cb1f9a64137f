package dialogs;

import android.app.Dialog;

/**
 * Holds a dialog that a posted job dismisses.
 */
public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
