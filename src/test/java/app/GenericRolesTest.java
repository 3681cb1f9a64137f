/*
 * Robolectric tests that drive the app's small task, listener and animator classes from a built
 * UpgradePrimeDialogActivity. They check what each class leaves behind: activities started,
 * preferences written, dialogs dismissed, animators at their end values, flags and status set, and
 * a background thread that ends. Tasks meant for other threads run here on a fresh thread that is
 * joined before the asserts.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import app.billing.BackgroundTask;
import app.billing.TaskRunnable;
import app.callback.ActionCallback;
import app.callback.AnimatorUpdater;
import app.callback.AppActionHandler;
import app.callback.CallbackHub;
import app.drawables.AnimatedDrawable;
import app.gardelia.preview.ActionClickListener;
import app.gardelia.preview.ActionTask;
import app.gardelia.preview.ViewAnimatorUpdateListener;

import com.a13.ad.billing.PrimeActivity;
import com.a13.ad.billing.UpgradePrimeDialogActivity;

import common.Status;
import configsync.ConfigHandler;
import dialogs.DialogHolder;
import drawables.ProgressDrawable;
import registry.Registry;
import signals.StopSignal;

import java.lang.ref.ReferenceQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The generic roles, each run as its owner would from a screen of the app. */
@RunWith(RobolectricTestRunner.class)
public class GenericRolesTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own resumed activity.
     */
    private final Activity screen = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();

    /**
     * join makes the task's writes visible here before the asserts. An exception on that thread
     * does not reach the test's own thread.
     */
    private static void offTheUiThread(Runnable task) throws Exception {
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
    }

    @Test
    public void activitiesStartOffTheUiPathAndFailuresAreIgnored() throws Exception {
        Intent prime = new Intent(screen, PrimeActivity.class);
        offTheUiThread(new TaskRunnable(6, prime, screen));
        offTheUiThread(new ActionTask(4, prime, screen));
        // Intent does not override equals, so these pass only if each task started this same
        // Intent object, one per queued start, in order.
        assertEquals(prime, shadowOf(screen).getNextStartedActivity());
        assertEquals(prime, shadowOf(screen).getNextStartedActivity());
        // With null intents both runs must return without throwing, or the test fails.
        new TaskRunnable(6, null, screen).run();
        new ActionTask(4, null, screen).run();
    }

    @Test
    public void preferencesCommitOffTheUiThread() throws Exception {
        SharedPreferences prefs = screen.getSharedPreferences("roles", 0);
        // The value must be readable from the same preferences once the thread has joined.
        offTheUiThread(new ActionTask(6, prefs.edit().putBoolean("done", true), "done"));
        assertTrue(prefs.getBoolean("done", false));
    }

    @Test
    public void dialogsClose() {
        AlertDialog dialog = new AlertDialog.Builder(screen).setMessage("one").show();
        // The click's argument is null, so the listener must dismiss the dialog without reading
        // it.
        new ActionClickListener(dialog, 5).onClick(null);
        assertFalse(dialog.isShowing());
        AlertDialog held = new AlertDialog.Builder(screen).setMessage("two").show();
        new BackgroundTask(new DialogHolder(held), 16).run();
        assertFalse(held.isShowing());
    }

    @Test
    public void smallAnimatorsRunToTheirEnd() {
        ProgressDrawable progress = new ProgressDrawable();
        View bar = new View(screen);
        bar.setBackground(progress);
        View panel = new View(screen);
        ((ViewGroup) screen.getWindow().getDecorView()).addView(bar);
        ((ViewGroup) screen.getWindow().getDecorView()).addView(panel, new ViewGroup.LayoutParams(100, 0));
        // The drawable's fields are set by hand to a 300 ms run starting now, before its updater
        // is called once.
        progress.startTime = SystemClock.uptimeMillis();
        progress.duration = 300;
        progress.running = true;
        progress.updater.run();

        // A no-op concrete drawable; only its fraction field is checked.
        AnimatedDrawable drawable = new AnimatedDrawable() {
            public void draw(Canvas canvas) { }
            public void setAlpha(int alpha) { }
            public void setColorFilter(ColorFilter filter) { }
            public int getOpacity() { return PixelFormat.OPAQUE; }
        };
        CallbackHub animatorHub = new CallbackHub(0);
        // Relies on the hub's coordinator being a ValueAnimator.
        ValueAnimator animator = (ValueAnimator) animatorHub.coordinator;
        animator.setFloatValues(0f, 1f);
        animator.addUpdateListener(new AnimatorUpdater(new AppActionHandler(0, new ActionCallback(animatorHub, 0), new CallbackHub(drawable, 0)), 0));
        animator.start();
        ValueAnimator expand = ValueAnimator.ofInt(0, 300);
        // The panel starts at height 0 (layout params 100 by 0), and the listener must carry it to
        // 300 at full alpha.
        expand.addUpdateListener(new ViewAnimatorUpdateListener(panel, 300, 1));
        expand.start();
        // Every end-value check below depends on this idle having run the animations to
        // completion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1f, progress.progress, 0f);
        assertFalse(progress.running);
        assertEquals(1f, drawable.fraction, 0f);
        assertEquals(300, panel.getLayoutParams().height);
        assertEquals(1f, panel.getAlpha(), 0f);
    }

    @Test
    public void stopFlagAndConfigSyncDone() {
        StopSignal stop = new StopSignal();
        new BackgroundTask(stop, 11).run();
        assertTrue(stop.stopped);
        ConfigHandler sync = new ConfigHandler();
        new BackgroundTask(sync, 17).run();
        assertEquals(Status.DONE, sync.status);
    }

    @Test
    public void theReferenceCleanerEndsWhenInterrupted() throws Exception {
        Registry registry = new Registry();
        // No reference is ever enqueued, so the task can finish only by reacting to the interrupt.
        registry.value = new ReferenceQueue<>();
        Thread cleaner = new Thread(new BackgroundTask(registry, 0));
        // Daemon, so a task that ignored the interrupt could not keep the test JVM alive.
        cleaner.setDaemon(true);
        cleaner.start();
        // The interrupt may arrive before the task blocks; the flag stays set, so a later blocking
        // wait throws at once.
        cleaner.interrupt();
        // Waits at most 5000 ms; a thread still alive after that fails the assert.
        cleaner.join(5000);
        assertFalse(cleaner.isAlive());
    }
}
