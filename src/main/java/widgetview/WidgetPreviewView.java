package widgetview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.shape.icon.ViewActionListener;

/** The free-style widget on the desktop; once bound to its widget id, a tap opens its style picker. */
public class WidgetPreviewView extends FrameLayout {
    public int appWidgetId;

    public WidgetPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindWidget(int widgetId) {
        appWidgetId = widgetId;
        setOnClickListener(new ViewActionListener(this, 10));
    }
}
