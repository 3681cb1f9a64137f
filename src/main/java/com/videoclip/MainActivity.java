package com.videoclip;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The video clip's start screen: asks for access to the videos, then lets the user pick one.
 * sRequestState and classInitTrigger are the request codes last used.
 */
public class MainActivity extends AppCompatActivity {
    public static int sRequestState;
    public static int classInitTrigger;

    /** Asks for the permission to read videos, answered under requestCode. */
    public void startRequest(int requestCode) {
        sRequestState = requestCode;
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    /** Opens the system picker for a video, answered under requestCode. */
    public void startPicker(int requestCode) {
        classInitTrigger = requestCode;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }
}
