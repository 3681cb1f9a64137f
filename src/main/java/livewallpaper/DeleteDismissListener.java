package livewallpaper;

import android.content.DialogInterface;
import android.view.View;

import app.action.BottomAction;

/**
 * Once the delete dialog closes, the bottom bar's delete action is no longer selected.
 */
public final class DeleteDismissListener implements DialogInterface.OnDismissListener {
    public final LockScreenHost host;

    public DeleteDismissListener(LockScreenHost host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        View delete = host.bottomActionBar.actionMap.get(BottomAction.DELETE);
        if (delete != null) {
            delete.setSelected(false);
        }
    }
}
