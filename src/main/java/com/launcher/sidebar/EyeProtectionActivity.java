package com.launcher.sidebar;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

/** The sidebar's eye protection (blue-light filter) screen. */
public class EyeProtectionActivity extends AppCompatActivity {
    public static int classInitTrigger;

    /** Opens MIUI's permission editor for this app, or the app's details where there is none. */
    public void requestMiuiPermission() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", getPackageName());
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    public void requestOverlayPermission() {
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
    }
}
