package livewallpaper;

import android.content.Intent;

/**
 * An item of a category page that launches an app with intent.
 */
public final class LaunchItem {
    public final CategoryFragment fragment;
    public final Intent intent;

    public LaunchItem(CategoryFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }
}
