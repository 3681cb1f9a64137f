package com.example.search;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user choose and order the cards of the search screen, given to it as the "list" extra.
 */
public class CardManager extends AppCompatActivity {
}
