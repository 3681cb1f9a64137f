package androidx.profileinstaller;

import app.callback2.TaggedCallback;

import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/**
 * A job posted to the UI thread (the app's type under a shortened name); kind 2 gives the free-style
 * settings screen the style chosen at index, which it keeps and shows.
 */
public final class c_2 implements Runnable {
    public final int index;
    public final Object owner;
    public final int kind;
    public final Object item;

    public c_2(int index, Object owner, int kind, Object item) {
        this.index = index;
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        if (kind == 2) {
            FreeStyleSettingActivity activity = (FreeStyleSettingActivity) ((TaggedCallback) owner).callbackImpl;
            activity.styleIndex = index;
            activity.style = (FreeStyleItemBean) item;
            activity.showStyle();
        }
    }
}
