/*
 * Robolectric tests of the launcher's app drawer and the package tracker. openDrawer starts the
 * launcher through HostApps, taps all_apps_button and idles. send builds a package broadcast with
 * a package: uri and EXTRA_REPLACING. The tests check that an app installed after start appears,
 * that a header tap scrolls the drawer back to the top, and the order in which tracker callbacks
 * are told of package changes.
 */
package com.a13.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import packages.PackageChangeTracker;

/** The app drawer and the package tracker that keeps it current. */
@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {

    private static Launcher openDrawer() throws Exception {
        Launcher launcher = HostApps.startLauncher();
        HostApps.find(launcher.getWindow().getDecorView(), "all_apps_button").performClick();
        HostApps.idle();
        return launcher;
    }

    private static void send(String action, String packageName, boolean replacing) throws Exception {
        // The package: scheme carries the package name as the uri's scheme-specific part, as the
        // system's package broadcasts do.
        HostApps.send(new Intent(action, Uri.parse("package:" + packageName)).putExtra(Intent.EXTRA_REPLACING, replacing));
    }

    @Test
    public void drawerListsAnAppInstalledAfterTheStart() throws Exception {
        Launcher launcher = openDrawer();
        // Maps is not installed when the drawer opens, so it is absent at first.
        assertNull(HostApps.find(launcher.mAppsView, "Maps"));

        HostApps.install("com.example.maps", "Maps");
        // The drawer is expected to list Maps once the added broadcast has been delivered.
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", false);
        assertNotNull(HostApps.find(launcher.mAppsView, "Maps"));
    }

    @Test
    public void headerTapScrollsTheDrawerBackToTheTop() throws Exception {
        // Forty apps make the list taller than its scroller, so scrollTo(0, 300) is not clamped,
        // as the next assertion checks.
        for (int i = 0; i < 40; i++) {
            HostApps.install("com.example.app" + i, "App " + i);
        }
        Launcher launcher = openDrawer();
        View scroller = (View) launcher.mAppsView.mAppsCustomizePagedView.getParent();
        scroller.scrollTo(0, 300);
        assertEquals(300, scroller.getScrollY());

        HostApps.find(launcher.mAppsView, "all_apps_header").performClick();
        assertEquals(0, scroller.getScrollY());
    }

    @Test
    public void trackerTellsItsCallbacksOfInstallsUpdatesAndRemovals() throws Exception {
        ComponentName mail = HostApps.install("com.example.mail", "Mail");
        Launcher launcher = openDrawer();
        assertNotNull(HostApps.find(launcher.mAppsView, "Mail"));
        List<String> told = new ArrayList<>();
        // Each callback receives a package name and appends it to told, which keeps the order of
        // delivery.
        new PackageChangeTracker(launcher).addCallback(told::add);

        send(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", false);
        send(Intent.ACTION_PACKAGE_CHANGED, "com.example.maps", false);
        send(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps", true);
        // Mail's activity is removed before its removal broadcast, so the drawer's reload no
        // longer finds it.
        shadowOf(launcher.getPackageManager()).removeActivity(mail);
        send(Intent.ACTION_PACKAGE_REMOVED, "com.example.mail", false);
        HostApps.send(new Intent(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE)
                .putExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST, new String[]{"com.example.sd1", "com.example.sd2"}));

        // The three maps broadcasts give two entries, Mail gives one, and the external-apps
        // broadcast gives one entry per listed package in array order.
        assertEquals(List.of("com.example.maps", "com.example.maps", "com.example.mail", "com.example.sd1", "com.example.sd2"), told);
        assertNull(HostApps.find(launcher.mAppsView, "Mail"));
    }
}
