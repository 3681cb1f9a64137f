package androidx.activity;

import androidx.core.widget.ContentLoadingProgressBar;

import app.gardelia.preview.ActionReceiver;
import com.launcher.sidebar.SidebarContainerView;

/**
 * The app's tasks under this name, chosen by kind.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                // A wallpaper card's spinner, as its fade-in starts.
                ((ContentLoadingProgressBar) target).show();
                return;
            case 15:
                // Posted by the sidebar's receiver: refreshes the sidebar.
                ((SidebarContainerView) ((ActionReceiver) target).target).refresh();
                return;
            default:
        }
    }
}
