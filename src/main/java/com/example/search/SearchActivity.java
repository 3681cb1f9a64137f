package com.example.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The search screen: the query box, the hot words, top sites, recent searches and results, and the
 * cards the user keeps on it.
 */
public class SearchActivity extends AppCompatActivity {
    /** A query that matches this is a web address. */
    public static final Pattern QUERY_PATTERN = Patterns.WEB_URL;

    public Context context;
    public Context appContext;
    public Binding binding;
    public ArrayList<String> hotWords = new ArrayList<>();
    public ArrayList<String> cardList = new ArrayList<>();
    public ArrayList<String> topSites = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = getApplicationContext();
    }

    /** Lists the hot words; a tap on one puts it in the query box. */
    public void showHotWords() {
        binding.hotWordView.removeAllViews();
        for (String word : hotWords) {
            TextView view = new TextView(this);
            view.setText(word);
            view.setOnClickListener(v -> binding.searchInput.setText(word));
            binding.hotWordView.addView(view);
        }
    }

    /** Lists the top sites last saved (TopSites.txt, one a line). */
    public void showTopSites() {
        File file = com.bumptech.glide.f_2.i(this, "TopSites.txt");
        String text = file == null ? null : com.bumptech.glide.f_2.w(file);
        topSites = text == null ? new ArrayList<>() : com.bumptech.glide.d.x(text);
        binding.topSitesView.removeAllViews();
        for (String site : topSites) {
            TextView view = new TextView(this);
            view.setText(site);
            binding.topSitesView.addView(view);
        }
    }

    /** The views of the screen. */
    public static class Binding {
        public EditText searchInput;
        public ViewGroup hotWordView;
        public ViewGroup topSitesView;
        public View emptyStateView;
        public View recentView;
        public View resultView;
    }
}
