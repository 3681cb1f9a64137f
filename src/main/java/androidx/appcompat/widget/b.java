package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gardelia.preview.ActionReceiver;
import app.launcher.util.CallbackDispatcher;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;
import com.launcher.sidebar.SidebarContainerView;
import com.videoclip.VideoClipActivity;

import java.io.File;

/**
 * Work posted to the UI thread (the app's type under a shortened name), chosen by kind. Kind 6
 * (owner: the colour section's dispatcher) shows the pinned colour options; kind 28 (owner: the
 * video clip screen) returns the trimmed clip; kind 23 (owner: the sidebar's receiver) closes the
 * sidebar on the Home key.
 */
public final class b implements Runnable {
    public final Object owner;
    public final int kind;

    public b(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ColorSectionController controller = (ColorSectionController) ((CallbackDispatcher) owner).target;
            ViewGroup container = (ViewGroup) controller.container;
            container.removeAllViews();
            for (ColorOption option : controller.pinnedOptions) {
                TextView view = new TextView(container.getContext());
                view.setText(option.title);
                view.setActivated(option.isActive(controller.colorManager));
                view.setOnClickListener(v -> controller.apply(option));
                container.addView(view);
            }
            return;
        }
        if (kind == 23) {
            ((SidebarContainerView) ((ActionReceiver) owner).target).close();
            return;
        }
        VideoClipActivity activity = (VideoClipActivity) owner;
        activity.requireBinding().loadingMask.setVisibility(View.GONE);
        activity.requireBinding().loadingView.setVisibility(View.GONE);
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.outputPath()))));
        activity.finish();
    }
}
