package com.gallery.imageselector;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lets the user pick one of the device's videos: the videos found and the adapter that lists them.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    public ArrayList videos;
    public RecyclerView.Adapter adapter;
}
