package app.shape.icon;

import com.extra.iconshape.activity.IconShapeSettingActivity;

import model.IconEntry;

/**
 * Shows one reshaped icon (entry, at index in the list) on the icon-shape screen; the last one
 * ends the refresh.
 */
public final class IconUpdateRunnable implements Runnable {
    private final IconLoadTask task;
    private final IconEntry entry;
    private final int index;

    public IconUpdateRunnable(IconLoadTask task, IconEntry entry, int index) {
        this.task = task;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public void run() {
        IconShapeSettingActivity activity = task.activity;
        if (activity.adapter != null && IconShapeSettingActivity.apps.get(index) == entry) {
            activity.adapter.notifyItemChanged(index);
        }
        if (index == IconShapeSettingActivity.apps.size() - 1) {
            activity.isRefreshing = false;
        }
    }
}
