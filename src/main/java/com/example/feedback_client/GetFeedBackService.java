package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.bumptech.glide.f_2;
import com.launcher.android13.R;

/**
 * Sends the user's feedback (extra "content", if any) to the server at the setting feedback_url
 * and fetches the replies since the latest one shown ("time"); the replies, a JSON array, are
 * broadcast with ACTION_RECEIVE (extra "data").
 */
public class GetFeedBackService extends Service {
    public static final String ACTION_RECEIVE = "com.example.feedback_client.ACTION_RECEIVE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Uri.Builder url = Uri.parse(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("feedback_url", getString(R.string.feedback_url))).buildUpon()
                .appendQueryParameter("time", String.valueOf(getSharedPreferences("feedback", MODE_PRIVATE).getLong("time", 0)));
        if (intent != null && intent.hasExtra("content")) {
            url.appendQueryParameter("content", intent.getStringExtra("content"));
        }
        f_2.m(url.toString(), new Bundle(), data -> {
            sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(getPackageName()).putExtra("data", data));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
