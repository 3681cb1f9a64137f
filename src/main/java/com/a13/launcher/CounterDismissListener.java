/*
 * Dialog button handler that adds one to Launcher's static dialog click counter and then dismisses
 * the clicked dialog.
 */
package com.a13.launcher;

import android.content.DialogInterface;

final class CounterDismissListener implements DialogInterface.OnClickListener {

    public CounterDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Launcher.setDialogClickCount(Launcher.getDialogClickCount() + 1);
        dialogInterface.dismiss();
    }
}
