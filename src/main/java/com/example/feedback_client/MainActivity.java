package com.example.feedback_client;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import feedback.FeedbackItem;

/** The feedback chat: its messages, newest first, and the time of the latest one in "time". */
public class MainActivity extends AppCompatActivity {
    public final ArrayList<FeedbackItem> feedbackList = new ArrayList<>();
    public android.content.SharedPreferences.Editor editor;
    public ArrayAdapter<FeedbackItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = getSharedPreferences("feedback", MODE_PRIVATE).edit();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, feedbackList);
    }
}
