/*
 * Shows the free and total space of the data partition, then lists the apps with an AppListAdapter
 * in details mode, so each row opens the app's system details.
 */
package com.launcher.sidebar;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.android13.R;

/** The sidebar's storage manager: the free and total space, and the apps, each opening its details. */
public class StorageManageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_manage);
        // StatFs on the data directory measures the partition that holds app data.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        ((TextView) findViewById(R.id.storage_summary)).setText(getString(R.string.storage_summary,
                Formatter.formatFileSize(this, stat.getAvailableBytes()), Formatter.formatFileSize(this, stat.getTotalBytes())));
        // The list gets its layout manager before the adapter is set and the load starts.
        RecyclerView list = findViewById(R.id.storage_apps);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Made with true, so a tap opens the app's details instead of starting it.
        AppListAdapter apps = new AppListAdapter(true);
        list.setAdapter(apps);
        // The loading view is handed to the posted runnable along with the loaded apps.
        apps.load(list, findViewById(R.id.storage_apps_loading));
    }
}
