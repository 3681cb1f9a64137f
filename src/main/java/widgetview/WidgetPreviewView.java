/*
 * Registers an exported receiver for the free-style widget create action when the view is attached
 * and removes it on detach, so broadcasts are heard only while the view is shown. Binding stores
 * the widget id and installs the click listener.
 */
package widgetview;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.gardelia.preview.ActionReceiver;
import app.shape.icon.ViewActionListener;

/**
 * The free-style widget's view; while shown it hears ACTION_FREE_STYLE_WIDGET_CREATE, and once
 * bound to its widget id, a tap opens its style picker.
 */
public class WidgetPreviewView extends FrameLayout {
    public int appWidgetId;
    private final ActionReceiver createReceiver = new ActionReceiver(this, 3);

    public WidgetPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindWidget(int widgetId) {
        appWidgetId = widgetId;
        // Until this is called the view has no click listener.
        setOnClickListener(new ViewActionListener(this, 10));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // RECEIVER_EXPORTED lets broadcasts sent from other apps reach this receiver.
        ContextCompat.registerReceiver(getContext(), createReceiver,
                new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registration made in onAttachedToWindow, pairing each attach with one detach.
        getContext().unregisterReceiver(createReceiver);
        super.onDetachedFromWindow();
    }
}
