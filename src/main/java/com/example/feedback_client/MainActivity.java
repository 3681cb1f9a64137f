/*
 * Shows a feedback chat as a list backed by feedbackList through an ArrayAdapter, and exchanges
 * messages with GetFeedBackService through intents. On creation it registers a receiver for
 * ACTION_RECEIVE, then starts the service once without content so replies are requested at once.
 * Each send puts the message at the top of the list locally before starting the service with it.
 * The receiver is registered before the first startService so no reply broadcast can arrive
 * unheard, and it is unregistered in onDestroy.
 */
package com.example.feedback_client;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.gardelia.preview.ActionReceiver;

import com.launcher.android13.R;

import java.util.ArrayList;

import feedback.FeedbackItem;

/**
 * The feedback chat: its messages, newest first, and the time of the latest one in "time". Send
 * hands a message to GetFeedBackService, whose replies come back as ACTION_RECEIVE.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Index 0 is the newest message, because each send inserts at the front.
     */
    public final ArrayList<FeedbackItem> feedbackList = new ArrayList<>();
    /**
     * Editor for the private "feedback" preferences, the same file whose "time" key the service
     * reads.
     */
    public android.content.SharedPreferences.Editor editor;
    public ArrayAdapter<FeedbackItem> adapter;
    private final ActionReceiver receiver = new ActionReceiver(this, 4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_main);
        editor = getSharedPreferences("feedback", MODE_PRIVATE).edit();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, feedbackList);
        ((ListView) findViewById(R.id.feedback_list)).setAdapter(adapter);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the service addresses its
        // broadcast to this package.
        registerReceiver(receiver, new IntentFilter(GetFeedBackService.ACTION_RECEIVE), RECEIVER_NOT_EXPORTED);
        EditText input = findViewById(R.id.feedback_input);
        findViewById(R.id.feedback_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // After trim, blank or whitespace-only input sends nothing and leaves the list
            // unchanged.
            if (!content.isEmpty()) {
                feedbackList.add(0, new FeedbackItem(content, System.currentTimeMillis()));
                adapter.notifyDataSetChanged();
                input.setText("");
                startService(new Intent(this, GetFeedBackService.class).putExtra("content", content));
            }
        });
        startService(new Intent(this, GetFeedBackService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
