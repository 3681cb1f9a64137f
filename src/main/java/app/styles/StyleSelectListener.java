package app.styles;

import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/**
 * Hears which free-style widget style the user picked, and its position in the list.
 */
public interface StyleSelectListener {
    void onStyleSelected(int position, FreeStyleItemBean item);
}
