package com.a13.launcher

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.a13.launcher.util.OsUtil

abstract class BaseActivity: AppCompatActivity() {
    companion object {
        const val INITIAL_FLAGS = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (OsUtil.getMiuiVersion() > 0 && Utilities.ATLEAST_LOLLIPOP) {
            // On MIUI, let the window draw the system bar backgrounds and use a translucent navigation bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
    /**
     * Final so every subclass still gets the decor-view insets listener; change the behaviour by
     * overriding setupWindowInsets instead.
     */
    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs only after onCreate has finished, and targets the decor view so the listener sees
        // the whole window's insets.
        setupWindowInsets(window.decorView, true)
    }

    /**
     * Installs a [WindowInsetsListener] on the given view, if there is one.
     */
    open fun setupWindowInsets(view: View?, handledPaddingEdgeInsetsByStaus: Boolean) {
        // A null view is skipped. A view holds one such listener, so this replaces any set
        // earlier.
        view?.let { ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsListener(handledPaddingEdgeInsetsByStaus)) }
    }
}
