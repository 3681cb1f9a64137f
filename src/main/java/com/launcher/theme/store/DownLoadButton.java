package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import download.DownloadCallback;

/** A theme's download button: state 0 ready, 1 downloading, 2 failed; callback hears the download. */
public class DownLoadButton extends Button {
    public DownloadCallback callback;
    public int state;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
