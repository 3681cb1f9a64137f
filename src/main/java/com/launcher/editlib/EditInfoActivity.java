package com.launcher.editlib;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Edits an app's icon and label: a picked image is cropped by the system cropper (request code 16)
 * into cropOutputPath under the save folder.
 */
public class EditInfoActivity extends AppCompatActivity {
    /** The icon being edited, as a file path. */
    public static String iconPath;
    private static String saveDir;

    public String cropOutputPath;
    public Uri pickedUri;

    /** The folder of the edited icons, known once the screen has opened. */
    public static String getSaveDir() {
        return saveDir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveDir = new File(getFilesDir(), "edit_icons").getPath();
    }
}
