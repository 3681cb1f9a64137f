package com.android.customization.picker.theme;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import options.ThemeOption;

/**
 * The custom theme builder: its steps, one at a time in R.id.fragment_container, build a theme
 * that is saved among the custom themes.
 */
public class CustomThemeActivity extends AppCompatActivity {
    public final ThemeStepState themeStepState = new ThemeStepState();
    public final ThemeManager themeManager = new ThemeManager();
    public final ArrayList<CustomThemeStepFragment> steps = new ArrayList<>();
    public int currentStep;

    /** A new theme: a step for its colour, one for its icon shape, then its name; Next moves on. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_theme);
        themeManager.provider.load(this);
        themeStepState.originalTheme = new ThemeOption(String.valueOf(System.currentTimeMillis()), "", new HashMap<>());
        steps.add(new ThemeComponentStepFragment("color", R.array.custom_theme_colors));
        steps.add(new ThemeComponentStepFragment("shape", R.array.custom_theme_shapes));
        steps.add(new ThemeNameStepFragment());
        findViewById(R.id.next_button).setOnClickListener(new ActionClickListener(this, 1));
        navigateToStep(0);
    }

    public void navigateToStep(int step) {
        currentStep = step;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, steps.get(step)).commit();
    }

    /** Saves the theme among the custom themes, in place of one with its id, and closes the builder. */
    public void applyCustomTheme(ThemeOption theme) {
        ThemeProvider provider = themeManager.provider;
        if (provider.customThemes == null) {
            provider.customThemes = new ArrayList<>();
        }
        provider.customThemes.removeIf(saved -> saved.themeId != null && saved.themeId.equals(theme.themeId));
        provider.customThemes.add(theme);
        provider.save(this);
        setResult(RESULT_OK);
        finish();
    }

    /** The theme being built and the one it started from. */
    public static class ThemeStepState {
        public final ThemeOption.Builder builder = new ThemeOption.Builder();
        public ThemeOption originalTheme;
    }

    public static class ThemeManager {
        public final ThemeProvider provider = new ThemeProvider();
    }

    /** The saved custom themes (setting custom_themes, as JSON); null until one is saved. */
    public static class ThemeProvider {
        public List<ThemeOption> customThemes;

        void load(Context context) {
            customThemes = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("custom_themes", null), new TypeToken<ArrayList<ThemeOption>>() { }.getType());
        }

        void save(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("custom_themes", new Gson().toJson(customThemes)).commit();
        }
    }
}
