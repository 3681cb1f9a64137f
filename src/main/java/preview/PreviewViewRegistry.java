package preview;

import android.util.SparseArray;
import android.view.View;

/**
 * The rendered home-screen previews, by the callback id of the host that asked for each.
 */
public final class PreviewViewRegistry {
    public static final SparseArray<View> views = new SparseArray<>();
}
