// Stand-in for androidx.databinding:databinding-runtime (DataBindingUtil), which the registry does
// not serve: it inflates a layout and hands it to the app's binding mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {

    /** The app sets no binding component, so there is none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            DataBindingComponent component) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return (T) DataBinderMapperImpl.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
