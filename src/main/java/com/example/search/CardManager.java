package com.example.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * Lets the user choose the cards of the search screen: those given as the "list" extra come
 * ticked, and OK gives back the ticked ones under "list".
 */
public class CardManager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_manager);
        ListView list = findViewById(R.id.card_list);
        String[] titles = {getString(R.string.search_card_hot_words), getString(R.string.search_card_top_sites)};
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        ArrayList<String> kept = getIntent().getStringArrayListExtra("list");
        for (int i = 0; i < SearchActivity.CARDS.length; i++) {
            list.setItemChecked(i, kept != null && kept.contains(SearchActivity.CARDS[i]));
        }
        findViewById(R.id.card_ok).setOnClickListener(v -> {
            ArrayList<String> cards = new ArrayList<>();
            for (int i = 0; i < SearchActivity.CARDS.length; i++) {
                if (list.isItemChecked(i)) {
                    cards.add(SearchActivity.CARDS[i]);
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", cards));
            finish();
        });
    }
}
