package com.android.customization.picker.theme;

import androidx.appcompat.app.AppCompatActivity;

import com.launcher.android13.R;

import java.util.ArrayList;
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

    /** The saved custom themes; null until one is saved. */
    public static class ThemeProvider {
        public List<ThemeOption> customThemes;
    }
}
