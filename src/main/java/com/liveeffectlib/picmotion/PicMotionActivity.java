package com.liveeffectlib.picmotion;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The picture-motion editor; its preview and controls slide together. */
public class PicMotionActivity extends AppCompatActivity {

    /** The editor's views. */
    public static class Views {
        public View previewContainer;
        public View controlsView;
    }

    public final Views views = new Views();
}
