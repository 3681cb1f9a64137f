/*
 * Builds the clock section's tile and the page it opens. The constructor ties the section to the
 * activity and the preview. createView fills the tile with the stored face name and creates a
 * ClockFragment whose ClockFaceHost points back at this section.
 */
package clock;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.picker.PendingViewModel;

import clockface.ClockFaceHost;

import com.a13.launcher.setting.LauncherPrefs;
import com.a13.launcher.widget.custom.ActionClickListener;
import com.android.customization.picker.OptionSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

/**
 * The picker's clock section: its tile shows the face applied last and opens the faces page; an
 * applied face tells the preview (listener) to redraw.
 */
public final class ClockSection extends sections.SectionController {

    public ClockSection(FragmentActivity activity, PendingViewModel preview) {
        super(R.string.clock_section_title);
        this.activity = activity;
        host = activity;
        listener = preview;
    }

    @Override
    public SectionView createView(Context context) {
        OptionSectionView tile = (OptionSectionView) super.createView(context);
        TextView face = new TextView(context);
        // Read once per createView, so a face applied later shows only after the view is built
        // again; with no stored name, clock_face_default shows.
        face.setText(LauncherPrefs.getString(context, "clock_face_name", context.getString(R.string.clock_face_default)));
        tile.optionsContainer.addView(face);
        tile.setOnClickListener(new ActionClickListener(this, 4));
        // A new page is made on each createView call, and its host is how applying a face reaches
        // this section.
        ClockFragment page = new ClockFragment();
        page.host = new ClockFaceHost(activity, this);
        destination = page;
        view = tile;
        return tile;
    }
}
