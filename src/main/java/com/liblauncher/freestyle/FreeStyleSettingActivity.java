package com.liblauncher.freestyle;

import androidx.appcompat.app.AppCompatActivity;

import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/**
 * The free-style widget's settings: the style chosen for the widget and its index.
 */
public class FreeStyleSettingActivity extends AppCompatActivity {
    public int styleIndex;
    public FreeStyleItemBean style;
}
