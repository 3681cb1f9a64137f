/*
 * One end-to-end test of the feedback chat. A local JDK HttpServer serves the bundled replies.json
 * and records each request's query. MainActivity is pointed at that server through the
 * "feedback_url" preference. The test sends a message and then runs the started GetFeedBackService
 * by hand. It checks the query the service sent, the reply now in the list, the entry count, and
 * the time kept in the "feedback" preferences.
 */
package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.a13.launcher.HostApps;
import com.launcher.android13.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The feedback chat: a message goes to the server, whose replies come back. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackChatTest {

    @Test
    public void sentFeedbackIsAnsweredWithTheServersReplies() throws Exception {
        List<String> queries = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feedback/replies.json", exchange -> {
            // The raw query is kept so the test can check exactly what the service sent.
            queries.add(exchange.getRequestURI().getQuery());
            try (InputStream in = getClass().getResourceAsStream("/feedback/replies.json")) {
                byte[] body = in.readAllBytes();
                // The response length is set to the exact body size before the body is written.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        MainActivity chat = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(chat).edit().putString("feedback_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback/replies.json").commit();
        // Opening the chat has already started GetFeedBackService once. This line consumes that
        // start, so the next started service is the one from the send.
        assertEquals(GetFeedBackService.class.getName(), shadowOf(chat).getNextStartedService().getComponent().getClassName());

        ((EditText) chat.findViewById(R.id.feedback_input)).setText("Icons are blurry");
        chat.findViewById(R.id.feedback_send).performClick();
        assertEquals("Icons are blurry", chat.feedbackList.get(0).content);
        Intent send = shadowOf(chat).getNextStartedService();
        // Robolectric does not run started services on its own. The send intent is replayed into a
        // built service with start id 1.
        Robolectric.buildService(GetFeedBackService.class, send).create().startCommand(0, 1);
        HostApps.idle();
        // The server is stopped only after idle, once the request has been answered.
        server.stop(0);

        assertEquals("time=0&content=Icons are blurry", queries.get(0));
        assertEquals("Thanks, fixed in the next update", chat.feedbackList.get(0).content);
        assertEquals(2, chat.adapter.getCount());
        // The second entry's time must be a real millisecond clock value, far above 0. That same
        // value is what the chat stores under "time".
        assertTrue(chat.feedbackList.get(1).time > 1700000000000L);
        assertEquals(chat.feedbackList.get(1).time, chat.getSharedPreferences("feedback", 0).getLong("time", 0));
    }
}
