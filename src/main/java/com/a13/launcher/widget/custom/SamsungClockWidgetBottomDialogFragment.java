/*
 * Lists the Samsung-style clock styles. onCreate builds one bean per name in the styles array,
 * with the download URL taken from the samsung_clock_url preference, which falls back to a string
 * resource. Each row shows its preview from the config folder if the file is there. Otherwise the
 * preview view is registered in Request.previewViews under the style's name. A tap passes the bean
 * and the progress view to a click listener.
 */
package com.a13.launcher.widget.custom;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.android13.R;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Samsung-style clock widget's style sheet, for the widget view it changes. Each style is
 * downloaded from the preference samsung_clock_url (a zip holding preview.png and bg.png).
 */
public class SamsungClockWidgetBottomDialogFragment extends WidgetStyleSheet {
    public final BasicWidget samsungClockView;
    /**
     * Filled once in onCreate, which runs before onCreateView, so count() is correct when the list
     * is built.
     */
    private final ArrayList<SamsungClockWidgetBean> beans = new ArrayList<>();

    public SamsungClockWidgetBottomDialogFragment(BasicWidget samsungClockView) {
        this.samsungClockView = samsungClockView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString("samsung_clock_url", getString(R.string.samsung_clock_url));
        for (String name : getResources().getStringArray(R.array.samsung_clock_styles)) {
            SamsungClockWidgetBean bean = new SamsungClockWidgetBean();
            bean.name = name;
            // The URL is a format pattern with the name as its argument; for example, the pattern
            // "s/%s.zip" with the name "a" gives "s/a.zip". A pattern with no specifier gives
            // every style the same URL.
            bean.zip_url = String.format(url, name);
            beans.add(bean);
        }
    }

    @Override
    int count() {
        return beans.size();
    }

    /** A style not downloaded yet waits in Request.previewViews for its preview. */
    @Override
    void bindRow(View row, ImageView preview, TextView name, int position) {
        SamsungClockWidgetBean bean = beans.get(position);
        name.setText(bean.name);
        row.setSelected(bean.name.equals(samsungClockView.type));
        // The expected path is the config folder for parallax_clock_cfg, then the style's name,
        // then preview.png.
        File image = new File(new File(PrefUtils.getConfigDir(requireContext(), "parallax_clock_cfg"), bean.name), "preview.png");
        if (image.exists()) {
            Request.loadPreview(requireContext(), preview, image);
        } else {
            // Tags on the view record which style and which file the view waits for.
            preview.setTag(R.id.preview_tag_id, bean.name);
            preview.setTag(R.id.preview_tag_file_path, image.getPath());
            // The shared map is changed only under its own lock; computeIfAbsent creates a style's
            // list the first time the name appears.
            synchronized (Request.previewViews) {
                // A WeakReference keeps the registry from holding the view alive after the row
                // goes away.
                Request.previewViews.computeIfAbsent(bean.name, k -> new ArrayList<>()).add(new WeakReference<>(preview));
            }
        }
        row.setOnClickListener(new WidgetOptionClickListener(this, bean, progress, 0));
    }
}
