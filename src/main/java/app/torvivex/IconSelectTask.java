/*
 * Runnable with two unrelated jobs chosen by its constructor. Mode 0 loads grid options from the
 * repository and posts them to the main thread through ResultCallbackTask. Mode 1 replaces the
 * icon list of a ChangeIconSelectActivity. The reloadAdapter flag requests a reload in mode 0 and
 * signals success in mode 1.
 */
package app.torvivex;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.launcher.android13.R;
import com.launcher.editlib.ChangeIconSelectActivity;

import java.util.ArrayList;
import java.util.List;

import options.OptionsCallback;

public final class IconSelectTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object data;
    public final boolean reloadAdapter;

    public IconSelectTask(OptionsRepository repository, boolean reloadAdapter, OptionsCallback callback) {
        this.mode = 0;
        this.target = repository;
        this.reloadAdapter = reloadAdapter;
        this.data = callback;
    }

    public IconSelectTask(ChangeIconSelectActivity activity, ArrayList data, boolean reloadAdapter) {
        this.mode = 1;
        this.target = activity;
        this.data = data;
        this.reloadAdapter = reloadAdapter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Load grid options in the background and deliver them on the main thread
                List list = ((OptionsRepository)this.target).dataSource.loadGridOptions(this.reloadAdapter);
                new Handler(Looper.getMainLooper()).post(new ResultCallbackTask((OptionsCallback)this.data, list, 0));
                break;
            default:
                final ChangeIconSelectActivity target = (ChangeIconSelectActivity)this.target;
                int requestCode = ChangeIconSelectActivity.requestCode;
                // Nothing happens once the activity is finishing, so late results never touch a
                // closing screen.
                if (!target.isFinishing()) {
                    Object items = target.adapter.items;
                    // Clear and addAll run under the list's own lock, so readers that synchronize
                    // on it never see the list half filled.
                    synchronized (items) {
                        target.adapter.items.clear();
                        target.adapter.items.addAll((ArrayList)this.data);
                    }
                    target.loadingView.setVisibility(View.GONE);
                    // False shows the not-found toast and closes the activity instead of
                    // refreshing the list.
                    if (this.reloadAdapter) {
                        target.adapter.notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(target, R.string.sorry_can_not_find_icon_pack, Toast.LENGTH_SHORT).show();
                        target.finish();
                    }
                }
        }
    }
}
