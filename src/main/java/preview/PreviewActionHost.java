package preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A preview's action button area; a tap tells the listener. */
public class PreviewActionHost extends FrameLayout {
    public Listener listener;

    /** Told of a tap on the action. */
    public interface Listener {
        void onAction();
    }

    public PreviewActionHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
