/*
 * Shows the search cards as a multiple-choice list, ticks those named in the incoming "list"
 * extra, and on OK returns the ticked ones under the same key with RESULT_OK. Row i of the
 * search_cards string array stands for SearchActivity.CARDS[i], so both must keep the same order
 * and length.
 */
package com.example.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.android13.R;

import java.util.ArrayList;

/** Lets the user tick the cards of the search screen: it gets and gives back the kept ones as "list". */
public class CardManager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_manager);
        ListView list = findViewById(R.id.card_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.search_cards)));
        // The caller must pass "list"; this same list object is refilled and sent back as the
        // result.
        ArrayList<String> cards = getIntent().getStringArrayListExtra("list");
        for (int i = 0; i < SearchActivity.CARDS.length; i++) {
            list.setItemChecked(i, cards.contains(SearchActivity.CARDS[i]));
        }
        findViewById(R.id.card_ok).setOnClickListener(v -> {
            // Clearing first makes the result hold only ticked cards, in CARDS order, each at most
            // once.
            cards.clear();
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
