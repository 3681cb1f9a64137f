package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Fetches replies to the user's feedback and broadcasts them with ACTION_RECEIVE (extra "data"). */
public class GetFeedBackService extends Service {
    public static final String ACTION_RECEIVE = "com.example.feedback_client.ACTION_RECEIVE";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
