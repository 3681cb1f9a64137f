package livewallpaper;

import android.content.DialogInterface;

/**
 * The confirm button of the delete dialog; kind 0 deletes the previewed live wallpaper and closes
 * its preview.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final LockScreenHost host;
    public final int kind;

    public DeleteClickListener(LockScreenHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0 && host.deleteIntent != null) {
            host.requireContext().startService(host.deleteIntent);
            host.requireActivity().finish();
        }
    }
}
