/*
 * Robolectric tests that open AppRecommendActivity for one recommended app and check what its
 * install button, its picture, its close button and its countdown circle do. The setup writes a
 * real PNG into the files directory before building the activity, because the intent's "file_key"
 * extra names that file. Checks that depend on queued work, such as the picture load and the link
 * opening, run only after HostApps.idle.
 */
package com.da.config.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a13.ad.ClearAdCircle;
import com.a13.launcher.HostApps;
import com.launcher.android13.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The recommended app and the ad views it shows in. */
@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {
    private AppRecommendActivity activity;

    @Before
    public void open() throws Exception {
        // The file has to exist before the activity is built. A small 40x20 PNG is enough to give
        // recommend_resource a non-null drawable.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "maps.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppRecommendActivity.class).putExtra("name", "Maps")
                .putExtra("package", "com.example.maps").putExtra("link", "https://example.com/maps").putExtra("file_key", "maps.png");
        // setup() takes the activity through create, start and resume, so every view can be found
        // and clicked in each test.
        activity = Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();
    }

    @Test
    public void installOpensTheWebStoreWithoutPlayAndThePictureItsLink() throws Exception {
        // This lets the queued picture load finish before the drawable is checked.
        HostApps.idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.recommend_resource)).getDrawable());
        activity.findViewById(R.id.recommend_install).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The install click builds a Play details URL with the package as its id. The intent has
        // no target package, so it is not bound to one store app.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", store.getDataString());
        assertNull(store.getPackage());
        // The same click records the package in the "pref_last_click_pkg" string set of
        // "mix_ad_pref".
        assertTrue(activity.getSharedPreferences("mix_ad_pref", 0).getStringSet("pref_last_click_pkg", null).contains("com.example.maps"));
        activity.findViewById(R.id.recommend_resource).performClick();
        HostApps.idle();
        // The picture opens its link from the application context, so the link is read from the
        // application's shadow rather than the activity's.
        assertEquals("https://example.com/maps", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeButtonHidesTheAdAndClosesIt() {
        activity.findViewById(R.id.ad_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.native_root).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownCircleRunsDownToZeroAndStops() {
        ClearAdCircle circle = activity.findViewById(R.id.clear_ad_circle);
        circle.animator.start();
        // The two checks imply a 5000 ms run from 1 down to 0. At 2500 ms the progress is 0.5. At
        // 5000 ms it is exactly 0 and the animator has stopped.
        circle.animator.setCurrentPlayTime(2500);
        assertEquals(0.5f, circle.progress, 0.01f);
        assertTrue(circle.animator.isStarted());
        circle.animator.setCurrentPlayTime(5000);
        assertEquals(0f, circle.progress, 0f);
        assertFalse(circle.animator.isStarted());
    }
}
