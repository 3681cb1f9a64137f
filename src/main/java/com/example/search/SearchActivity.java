/*
 * Ties a query box to a result row: typing shows the result line and hides the empty state and
 * recent views, and tapping the result opens the text as a web address or as a web search. Which
 * cards are visible comes from the "search_cards" preference, a comma-joined list of CARDS names,
 * which is written back when a result with request code 1 arrives. On creation it requests the
 * hot-words and top-sites URLs through f_2.m with handlers built on this activity; showHotWords
 * and showTopSites rebuild their rows from hotWords and from the saved TopSites.txt.
 */
package com.example.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BackgroundTask;
import app.callback.AppActionHandler;
import app.callback.CallbackHub;
import app.click.ClickDispatcher;

import com.bumptech.glide.f_2;
import com.launcher.android13.R;

import common.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * The search screen: the query box and its result, and the cards the user keeps: hot words and top
 * sites, served at the settings search_hotwords_url and search_topsites_url.
 */
public class SearchActivity extends AppCompatActivity {
    /** A query that matches this is a web address. */
    public static final Pattern QUERY_PATTERN = Patterns.WEB_URL;
    /**
     * Card names as stored in "search_cards"; index i pairs with CARD_VIEWS[i] and with row i of
     * CardManager's list, so these arrays must keep the same order.
     */
    static final String[] CARDS = {"hot_words", "top_sites"};
    private static final int[] CARD_VIEWS = {R.id.card_hot_words, R.id.card_top_sites};

    public Context context;
    public Context appContext;
    public Binding binding;
    public ArrayList<String> hotWords = new ArrayList<>();
    /**
     * Names of the shown cards, replaced by a new list on each showCards call.
     */
    public ArrayList<String> cardList = new ArrayList<>();
    public ArrayList<String> topSites = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = getApplicationContext();
        setContentView(R.layout.search_activity);
        binding = new Binding();
        binding.searchInput = findViewById(R.id.search_input);
        binding.hotWordView = findViewById(R.id.hot_word_view);
        binding.topSitesView = findViewById(R.id.top_sites_view);
        binding.emptyStateView = findViewById(R.id.search_empty_state);
        binding.recentView = findViewById(R.id.search_recent);
        binding.resultView = findViewById(R.id.search_result);
        binding.searchInput.setOnClickListener(new app.gardelia.preview.ActionClickListener(this, 9));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Empty text shows the empty state and recent views and hides the result; any other
            // text does the reverse. recentView copies emptyStateView's visibility, so it must be
            // set after that view.
            public void afterTextChanged(Editable s) {
                ((TextView) binding.resultView).setText(getString(R.string.search_result, s));
                binding.resultView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                binding.emptyStateView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                binding.recentView.setVisibility(binding.emptyStateView.getVisibility());
            }
        });
        binding.resultView.setOnClickListener(v -> open(binding.searchInput.getText().toString()));
        findViewById(R.id.search_clear).setOnClickListener(new com.a13.launcher.widget.custom.ActionClickListener(this, 9));
        findViewById(R.id.search_cards).setOnClickListener(new ClickDispatcher(this, 11));
        findViewById(R.id.search_close).setOnClickListener(v -> runOnUiThread(new BackgroundTask(this, 14)));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved value the default is every card, "hot_words,top_sites"; a saved empty
        // string gives TextUtils.split an empty array, so no card is shown.
        showCards(TextUtils.split(prefs.getString("search_cards", TextUtils.join(",", CARDS)), ","));
        f_2.m(prefs.getString("search_hotwords_url", getString(R.string.search_hotwords_url)), null,
                new AppActionHandler(8, this, appContext));
        f_2.m(prefs.getString("search_topsites_url", getString(R.string.search_topsites_url)), null,
                new CallbackHub(this, 14));
    }

    /** Opens a web address, or searches the web for other words. */
    private void open(String query) {
        ViewUtils.startActivitySafely(this, QUERY_PATTERN.matcher(query).matches()
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(query.contains("://") ? query : "http://" + query))
                : new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query));
    }

    /** The cards chosen in the card manager are kept and shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is taken; a cancelled or other result leaves the
        // cards as they are.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // data must carry "list"; the names are saved joined by commas and shown at once, so
            // the choice survives a restart.
            String[] cards = data.getStringArrayListExtra("list").toArray(new String[0]);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("search_cards", TextUtils.join(",", cards)).apply();
            showCards(cards);
        }
    }

    /**
     * Shows each card view whose name is in cards and hides the rest; unknown names stay in
     * cardList but show nothing.
     */
    private void showCards(String[] cards) {
        cardList = new ArrayList<>(Arrays.asList(cards));
        for (int i = 0; i < CARDS.length; i++) {
            findViewById(CARD_VIEWS[i]).setVisibility(cardList.contains(CARDS[i]) ? View.VISIBLE : View.GONE);
        }
    }

    /** Lists the hot words; a tap on one puts it in the query box. */
    public void showHotWords() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.hotWordView.removeAllViews();
        for (String word : hotWords) {
            TextView view = new TextView(this);
            view.setText(word);
            // Setting the text fires afterTextChanged, so a tapped word at once shows the result
            // row.
            view.setOnClickListener(v -> binding.searchInput.setText(word));
            binding.hotWordView.addView(view);
        }
    }

    /** Lists the top sites last saved (TopSites.txt, one address a line); a tap opens one. */
    public void showTopSites() {
        // A missing file or unreadable text yields an empty list, which simply empties the row.
        File file = com.bumptech.glide.f_2.i(this, "TopSites.txt");
        String text = file == null ? null : com.bumptech.glide.f_2.w(file);
        topSites = text == null ? new ArrayList<>() : com.bumptech.glide.d.x(text);
        binding.topSitesView.removeAllViews();
        for (String site : topSites) {
            TextView view = new TextView(this);
            view.setText(site);
            view.setOnClickListener(v -> open(site));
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
