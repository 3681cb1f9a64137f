package selection;

import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/**
 * Hears the style picked for a free-style widget (its widget id and the style).
 */
public interface SelectionListener {
    void launchFreeStyle(int appWidgetId, FreeStyleItemBean item);
}
