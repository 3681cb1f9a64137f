package sections;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.android.customization.picker.OptionSection;

/**
 * A picker section whose tile opens a page (destination) in the picker while its host is active,
 * and whose view shows the result once the page applies its choice (listener set).
 */
public abstract class SectionController extends OptionSection {
    public LifecycleOwner host;
    public Activity activity;
    public Fragment destination;
    public Object listener;
    public View view;

    protected SectionController(int titleRes) {
        super(titleRes);
    }
}
