package com.a13.launcher.widget.custom;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.launcher.android13.R;
import com.lib.request.PrefUtils;

import java.io.File;

/** The Samsung-style clock widget: the time over the face of its downloaded style (bg.png). */
public class SamsungClockWidgetView extends BasicWidget {
    private final ImageView face;

    public SamsungClockWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_samsung_clock, this);
        face = findViewById(R.id.samsung_face);
        findViewById(R.id.samsung_style).setOnClickListener(v -> showSheet(new SamsungClockWidgetBottomDialogFragment(this)));
    }

    /** The style's folder is the path stored when it was downloaded. */
    @Override
    public void updateType(String type) {
        this.type = type;
        String dir = type == null ? null : PrefUtils.getString(getContext(), type);
        face.setImageBitmap(dir == null ? null : BitmapFactory.decodeFile(new File(dir, "bg.png").getPath()));
    }
}
