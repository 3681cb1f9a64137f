package selector;

import android.view.View;

/**
 * The image source chooser: the source the user selected and the view showing it.
 */
public final class SourceSelector {
    public final View rootView;
    public Object selectedSource;

    public SourceSelector(View rootView) {
        this.rootView = rootView;
    }
}
