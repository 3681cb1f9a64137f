/*
 * Dismisses the video preview's progress dialog when a Glide load ends, whether it failed or
 * succeeded. Both callbacks run the same null-checked dismiss.
 */
package app.gardelia.preview;

import android.app.Dialog;

import com.bumptech.glide.load.engine.GlideException;

import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;

public final class DismissDialogRequestListener implements q2.f_2 {

    public final VideoPreviewActivity activity;

    public DismissDialogRequestListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(GlideException exception, r2.m target) {
        // The dialog may be null if none was created, in which case nothing happens.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResourceReady(Object resource, r2.m target) {
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
