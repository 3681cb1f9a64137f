package androidx.constraintlayout.helper.widget;

import com.a13.launcher.setting.LauncherPrefs;
import com.a13.launcher.welcomeguide.LauncherLoadingTermsView;

/**
 * The app's background tasks (its own class under a shortened name), chosen by kind.
 */
public final class a_2 implements Runnable {

    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // The terms were accepted: the consent screen is not shown again.
                LauncherPrefs.putBoolean(LauncherLoadingTermsView.getLauncher((LauncherLoadingTermsView) target),
                        "pref_first_run_welcome", false);
                return;
            case 18:
                // The picker's wallpaper section is released: its lock-screen preview stops ticking.
                ((com.android.wallpaper.widget.LockScreenPreviewer) target).release();
                return;
            default:
        }
    }
}
