package tasks;

import com.gallery.imageselector.VideoSelectorActivity;

/**
 * A job posted to the UI thread; kind 7 shows the videos that owner's video selector now holds.
 */
public final class Task implements Runnable {
    public final Object owner;
    public final int kind;

    public Task(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            VideoSelectorActivity activity = (VideoSelectorActivity) ((app.callback2.TaggedCallback) owner).callbackImpl;
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
