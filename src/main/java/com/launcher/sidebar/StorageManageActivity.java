package com.launcher.sidebar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sidebar's storage manager screen.
 */
public class StorageManageActivity extends AppCompatActivity {
}
