/*
 * Cancels the adapter's download when its progress dialog is dismissed, so closing the dialog
 * stops the transfer.
 */
package app.livewallpaper;

import android.content.DialogInterface;
import android.os.AsyncTask;

public final class DownloadDismissListener implements DialogInterface.OnDismissListener {
    public final WallpaperAdapter adapter;

    public DownloadDismissListener(WallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only a task that is running and not yet cancelled gets cancel(true), which may interrupt
        // its worker thread.
        if (this.adapter.downloadTask != null && !this.adapter.downloadTask.isCancelled() && this.adapter.downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.adapter.downloadTask.cancel(true);
        }
    }
}
