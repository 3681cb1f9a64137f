package com.launcher.theme.store;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The wallpapers of one store category: all of them as loaded (wallpaperData), those shown, their
 * adapter, and the loading dialog. currentPosition is the category shown.
 */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    public static int currentPosition;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList wallpaperData;
    public final ArrayList wallpaperList = new ArrayList();
    public BaseAdapter adapter;
    public Dialog progressDialog;

    /** Shows the loaded wallpapers again. */
    public void refreshList() {
        wallpaperList.clear();
        if (wallpaperData != null) {
            wallpaperList.addAll(wallpaperData);
        }
    }
}
