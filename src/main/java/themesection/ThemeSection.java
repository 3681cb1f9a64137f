package themesection;

import android.content.Context;
import android.view.View;

import app.callback2.TaggedCallback;
import app.picker.PendingViewModel;

import com.a13.launcher.setting.LauncherPrefs;
import com.android.customization.picker.OptionSection;
import com.android.customization.picker.themedicon.ThemedIconSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

/**
 * The picker's theme section, whose switch themes the app icons (setting themed_icons): its view and
 * the model that tells the preview to redraw once the theme is applied.
 */
public final class ThemeSection extends OptionSection {
    public PendingViewModel dataSource;
    public View sectionView;

    public ThemeSection(PendingViewModel dataSource) {
        super(R.string.themed_icon_title);
        this.dataSource = dataSource;
    }

    @Override
    public SectionView createView(Context context) {
        ThemedIconSectionView view = new ThemedIconSectionView(context, null);
        view.switchView.setChecked(LauncherPrefs.getBooleanCustomDefault(context, "themed_icons", false));
        view.switchView.setOnCheckedChangeListener((button, on) -> {
            LauncherPrefs.putBoolean(context, "themed_icons", on);
            new TaggedCallback(this, 12).onSuccess();
        });
        sectionView = view;
        return view;
    }
}
