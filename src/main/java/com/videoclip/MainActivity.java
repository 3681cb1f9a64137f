package com.videoclip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.gallery.imageselector.VideoSelectorActivity;
import com.launcher.android13.R;

/**
 * The video clip's start screen: asks for access to the videos, then lets the user pick one in
 * the video selector and trim it; the clip goes back as this screen's result.
 * sRequestState and classInitTrigger are the request codes last used.
 */
public class MainActivity extends AppCompatActivity {
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final int CLIP = 1003;

    public static int sRequestState;
    public static int classInitTrigger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_clip_main);
        findViewById(R.id.video_pick).setOnClickListener(v -> (checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED
                ? new ViewClickDispatcher(this, 13) : new ClickDispatcher(this, 13)).onClick(v));
    }

    /** Asks for the permission to read videos, answered under requestCode. */
    public void startRequest(int requestCode) {
        sRequestState = requestCode;
        requestPermissions(new String[]{PERMISSION}, requestCode);
    }

    /** Opens the video selector, answered under requestCode. */
    public void startPicker(int requestCode) {
        classInitTrigger = requestCode;
        startActivityForResult(new Intent(this, VideoSelectorActivity.class), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == sRequestState && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPicker(1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == classInitTrigger) {
            startActivityForResult(new Intent(this, VideoClipActivity.class).setData(data.getData()), CLIP);
        } else if (requestCode == CLIP) {
            ((TextView) findViewById(R.id.video_clip_path)).setText(data.getData().getPath());
            setResult(RESULT_OK, data);
        }
    }
}
