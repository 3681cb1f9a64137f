package com.a13.launcher.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import widgettype.ImageSources;

/** A custom home-screen widget: its app-widget id and the style it shows. */
public abstract class BasicWidget extends FrameLayout {
    public int widgetId;
    /** The style shown, as the widget's style sheet names it. */
    public String type;

    public BasicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the widget to its id and shows the style saved for it. */
    public void bindWidget(int widgetId) {
        this.widgetId = widgetId;
        updateType(ImageSources.getWidgetType(getContext(), widgetId));
    }

    /** Shows the widget in the given style. */
    public abstract void updateType(String type);

    /** Shows the colour of the named style (the first one when the type names none). */
    void showColorStyle(String type, int typesRes, int colorsRes) {
        int i = Math.max(0, Arrays.asList(getResources().getStringArray(typesRes)).indexOf(type));
        this.type = getResources().getStringArray(typesRes)[i];
        setBackgroundColor(color(getContext(), colorsRes, i));
    }

    static int color(Context context, int colorsRes, int i) {
        TypedArray colors = context.getResources().obtainTypedArray(colorsRes);
        int color = colors.getColor(i, 0);
        colors.recycle();
        return color;
    }

    void showSheet(DialogFragment sheet) {
        sheet.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
    }
}
