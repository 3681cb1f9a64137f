/*
 * Bundles five single-method callbacks in one small class, each casting target to the type it
 * needs and forwarding to it. kind matters only in onComplete. The class refreshes a launcher host
 * on a permission change, runs an event store's clean-up as a critical section, hands a picked
 * photo Uri to the custom clock-weather widget, reports result 1 to a settings delegate, and tests
 * a pair against a split-pair rule.
 */
package androidx.window.embedding;

import android.net.Uri;
import android.util.Pair;

import androidx.activity.result.ActivityResultCallback;
import androidx.window.extensions.core.util.function.Predicate;

import com.a13.launcher.Launcher;
import com.a13.launcher.widget.custom.ComposeClockWeatherWidgetView;
import com.android.wallpaper.module.PermissionCallback;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import host.LauncherHost;

import listener.ResultListener;

import settings.SettingsDelegate;
import settings.SettingsDelegateImpl;

/**
 * Shared callback; {@code kind} selects the behaviour and {@code target} is the object it acts on.
 */
public final class WidgetPhotoCallback implements Predicate, ActivityResultCallback, SynchronizationGuard.CriticalSection, PermissionCallback, ResultListener {
    public final int kind;
    public final Object target;

    public WidgetPhotoCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.android.wallpaper.module.PermissionCallback
    public final void onStatusChanged(int status, String name) {
        LauncherHost launcherHost = (LauncherHost) this.target;
        // Every status except 3 refreshes the host; status 3 leaves it as it is.
        if (status != 3) {
            launcherHost.refresh(true);
        } else {
            launcherHost.getClass();
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // The result of cleanUp becomes the critical section's result.
        return ((EventStore) this.target).cleanUp();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        Launcher launcher = (Launcher) this.target;
        // A null Uri, meaning no photo was picked, does nothing.
        if (uri == null) {
            launcher.getClass();
            return;
        }
        ComposeClockWeatherWidgetView composeClockWeatherWidgetView = launcher.customClockWeatherWidgetView;
        // If the launcher has no clock-weather widget view, the picked photo is dropped.
        if (composeClockWeatherWidgetView != null) {
            composeClockWeatherWidgetView.onPhotoSelect(uri);
        }
    }

    @Override // listener.ResultListener
    public final void onComplete() {
        switch (this.kind) {
            // Both branches send result 1; kind only decides whether target is cast to
            // SettingsDelegateImpl or to SettingsDelegate.
            case 4:
                ((SettingsDelegateImpl) this.target).notifyResult(1);
                return;
            default:
                ((SettingsDelegate) this.target).notifyResult(1);
                return;
        }
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object pair) {
        // Passes the rule in target and the pair to EmbeddingAdapter.a and returns its answer.
        return EmbeddingAdapter.a((SplitPairRule) this.target, (Pair) pair);
    }
}
