/*
 * Builds its list in code, then on f_2.EXECUTOR queries MediaStore's external videos ordered by
 * date_added descending and passes them to a TaggedCallback. The adapter shows each video's name
 * from videos and, on a tap, returns its content uri as the result data with RESULT_OK and closes.
 * Until videos is set the list stays empty.
 */
package com.gallery.imageselector;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.TaggedCallback;

import com.bumptech.glide.f_2;
import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Lets the user pick one of the device's videos: the videos that MediaStore holds, newest first,
 * and the adapter that lists them. The picked video's uri is the result.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList videos;
    public RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Image video = (Image) videos.get(position);
                ((TextView) holder.itemView).setText(video.name);
                holder.itemView.setOnClickListener(v -> {
                    setResult(RESULT_OK, new Intent().setData(video.uri));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                // videos is null until loading ends, which gives an empty list rather than a
                // crash.
                return videos == null ? 0 : videos.size();
            }
        };
        list.setAdapter(adapter);
        setContentView(list);
        TaggedCallback listener = new TaggedCallback(this, 0);
        f_2.EXECUTOR.execute(() -> {
            ArrayList<Image> found = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "_data", "_display_name", "date_added", "_size"}, null, null, "date_added DESC")) {
                // query can return null; then the loop is skipped and found stays empty.
                while (cursor != null && cursor.moveToNext()) {
                    // Passed in this order: _data, date_added, _display_name, _size, then a
                    // content uri built from _id, so _id 42 gives EXTERNAL_CONTENT_URI with "/42"
                    // appended.
                    found.add(new Image(cursor.getString(1), cursor.getLong(3), cursor.getString(2), cursor.getLong(4),
                            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))));
                }
            }
            // Called on the executor thread, not the UI thread.
            listener.setVideoList(found);
        });
    }
}
