/*
 * Tests the search screen against files that HostApps.serveResources serves on a local port.
 * Before each test, the hot-words and top-sites URL preferences are pointed at that server, so
 * SearchActivity fetches both lists while it starts. After each test the server is stopped. One
 * test checks that the hot words load, get a fetch time and fill the query. The other goes through
 * a top site, the query box, Clear, the card manager round trip and Close.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.a13.launcher.HostApps;
import com.launcher.android13.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The search screen, with its hot words and top sites served by this machine. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private HttpServer server;
    private SearchActivity search;

    @Before
    public void serveAndOpen() throws Exception {
        server = HostApps.serveResources();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/search/";
        // The URLs are committed before the activity is built, because the activity reads them
        // while starting.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("search_hotwords_url", base + "hotwords.txt").putString("search_topsites_url", base + "topsites.txt").commit();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // This lets both downloads finish and the two lists fill before any test looks at them.
        HostApps.idle();
    }

    @After
    public void stopServing() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    private void tap(String word) throws Exception {
        // The view is found by its text anywhere under the decor view. Idle then runs whatever the
        // click queued.
        HostApps.find(search.getWindow().getDecorView(), word).performClick();
        HostApps.idle();
    }

    @Test
    public void hotWordsLoadAreStampedAndFillTheQuery() throws Exception {
        assertEquals(View.VISIBLE, search.binding.hotWordView.getVisibility());
        assertEquals(3, search.binding.hotWordView.getChildCount());
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(search).getString("hotwords_time", null));
        tap("football scores");
        assertEquals("football scores", search.binding.searchInput.getText().toString());
    }

    @Test
    public void topSitesQueryClearCardsAnalyticsAndClose() throws Exception {
        assertEquals(2, search.binding.topSitesView.getChildCount());
        tap("wikipedia.org");
        // A top site listed without a scheme is opened as an http URL.
        assertEquals("http://wikipedia.org", shadowOf(search).getNextStartedActivity().getDataString());

        search.binding.searchInput.performClick();
        // Tapping the query box logs an analytics event, which the test reads from ShadowLog under
        // the "MobclickAgent" tag.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event search_SE_toolbar")));
        search.binding.searchInput.setText("maps");
        // Typing hides the recent list. Clearing the query shows it again.
        assertEquals(View.GONE, search.binding.recentView.getVisibility());
        // The search row's text puts curly quotes around the query, and the lookup has to match
        // that text exactly.
        tap("Search “maps”");
        assertEquals("maps", shadowOf(search).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
        tap("Clear");
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(View.VISIBLE, search.binding.recentView.getVisibility());

        tap("Cards");
        // The card manager is opened for a result. It is built from the same intent and starts
        // with item 1 checked. Item 1 is unchecked and OK is pressed, and that result is handed
        // back to the search screen as the system would.
        Intent cards = shadowOf(search).getNextStartedActivityForResult().intent;
        CardManager manager = Robolectric.buildActivity(CardManager.class, cards).setup().get();
        assertTrue(((ListView) manager.findViewById(R.id.card_list)).isItemChecked(1));
        ((ListView) manager.findViewById(R.id.card_list)).setItemChecked(1, false);
        manager.findViewById(R.id.card_ok).performClick();
        shadowOf(search).receiveResult(cards, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertEquals(View.GONE, search.findViewById(R.id.card_top_sites).getVisibility());
        // With the top-sites card turned off, only "hot_words" is left in the stored
        // "search_cards" value.
        assertEquals("hot_words", PreferenceManager.getDefaultSharedPreferences(search).getString("search_cards", null));

        tap("Close");
        assertTrue(search.isFinishing());
    }
}
