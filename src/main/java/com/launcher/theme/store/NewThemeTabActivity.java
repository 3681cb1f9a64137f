package com.launcher.theme.store;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;
import com.launcher.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import themestore.FilterLoadTask;

/**
 * The theme store's tabbed themes, which a filter narrows: the tags of each filter group (style,
 * shape, colour, life), the tags chosen, and the index of the chosen tag of each group as text
 * (null: none).
 */
public class NewThemeTabActivity extends AppCompatActivity {
    public ViewGroup rootView;
    public ThemeLatestView themeList;
    public String selectedStyle;
    public String selectedShape;
    public String selectedColor;
    public String selectedLife;
    public ArrayList<String> filterTags = new ArrayList<>();
    public ArrayList<String> styleTags = new ArrayList<>();
    public ArrayList<String> shapeTags = new ArrayList<>();
    public ArrayList<String> colorTags = new ArrayList<>();
    public ArrayList<String> lifeTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab);
        rootView = findViewById(R.id.new_theme_root);
        themeList = findViewById(R.id.theme_list);
        findViewById(R.id.filter).setOnClickListener(new ViewActionListener(this, 11));
        com.bumptech.glide.f_2.n(new FilterLoadTask(this, false), null);
    }

    /** Lists the themes that have all the chosen tags. */
    public void showThemes() {
        themeList.tags = filterTags;
        themeList.update();
    }

    /** Shows tags in layout, the one at index selected checked; a tap checks one tag of the group at most. */
    public void fillFilterLayout(List<String> tags, FlowLayout layout, String selected) {
        layout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            CheckedTextView tagView = new CheckedTextView(this);
            tagView.setText(tags.get(i));
            tagView.setChecked(String.valueOf(i).equals(selected));
            tagView.setOnClickListener(v -> {
                boolean check = !tagView.isChecked();
                for (int j = 0; j < layout.getChildCount(); j++) {
                    ((CheckedTextView) layout.getChildAt(j)).setChecked(false);
                }
                tagView.setChecked(check);
            });
            layout.addView(tagView);
        }
    }
}
