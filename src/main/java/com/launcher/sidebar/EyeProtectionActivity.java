package com.launcher.sidebar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

import common.BitmapUtils;

/** The sidebar's eye protection (blue-light filter): the time it turns on, which a tap sets. */
public class EyeProtectionActivity extends AppCompatActivity {
    public static int classInitTrigger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection);
        findViewById(R.id.eye_protection_time).setOnClickListener(new ViewClickDispatcher(this, 6));
        showTime();
    }

    public void showTime() {
        ((TextView) findViewById(R.id.eye_protection_time)).setText(getString(R.string.eye_protection_time, formatTime(this)));
    }

    /** The stored "H:M" time as HH:MM. */
    public static String formatTime(Context context) {
        String[] time = BitmapUtils.getEyeProtectionTime(context).split(":");
        return String.format("%02d:%02d", Integer.parseInt(time[0]), Integer.parseInt(time[1]));
    }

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
