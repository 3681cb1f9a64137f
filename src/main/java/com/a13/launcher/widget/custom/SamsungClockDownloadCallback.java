/*
 * Handles the end of a style download.
 */
package com.a13.launcher.widget.custom;

import android.view.View;

import com.lib.request.Request;

import java.io.File;
import java.io.IOException;

/** Applies a Samsung-style clock style once its files are downloaded; hides the progress view either way. */
public final class SamsungClockDownloadCallback implements Request.DownloadCallback {
    private final SamsungClockWidgetBottomDialogFragment fragment;
    private final View progressView;
    private final SamsungClockWidgetBean bean;

    public SamsungClockDownloadCallback(SamsungClockWidgetBottomDialogFragment fragment, View progressView, SamsungClockWidgetBean bean) {
        this.fragment = fragment;
        this.progressView = progressView;
        this.bean = bean;
    }

    @Override
    public void onDownloaded(File file) {
        // The fragment may have been dismissed during the download; the style is applied only
        // while it is still attached.
        if (fragment.isAdded()) {
            new TaskRunnable(progressView, 0, bean, fragment).run();
        }
    }

    @Override
    public void onFailed(IOException error) {
        // The error is not used; the progress view is only hidden.
        progressView.setVisibility(View.GONE);
    }
}
