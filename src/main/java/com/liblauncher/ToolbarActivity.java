package com.liblauncher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import app.callback.CallbackHub;

import com.a13.launcher.widget.custom.ViewClickDispatcher;

/** Base of the screens with a toolbar whose up button goes back; the toolbar keeps below the status bar. */
public class ToolbarActivity extends AppCompatActivity {
    public static int classInitTrigger;

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 8));
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new CallbackHub(toolbar, 0));
    }
}
