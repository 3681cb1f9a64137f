package com.liblauncher.freestyle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the free-style widget styles to choose from; styleCount is how many there are.
 */
public class FreeStyleSelectStyleActivity extends AppCompatActivity {
    public static int styleCount;
}
