package com.liblauncher;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the screens with a toolbar whose up button goes back. */
public class ToolbarActivity extends AppCompatActivity {
    public static int classInitTrigger;
}
