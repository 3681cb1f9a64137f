/*
 * Reacts to taps on one icon inside an option when multi-select is on. Each tap works on a copy of
 * the option whose index is set to the tapped icon, so one selection entry stands for one icon of
 * one option. An unselected icon is added unless the list already holds at least e.t(context)
 * entries, in which case a toast shows that number. A selected icon is removed instead. After a
 * change it queues a refresh, flips the view's selected state and rewrites the count title.
 */
package app.aldabex;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.customization.model.decorator.IconDecOption;
import com.launcher.android13.R;

import java.util.ArrayList;

import common.BitmapUtils;

public final class OptionToggleListener implements View.OnClickListener {

    public final OptionsAdapter adapter;

    public final View itemView;

    public final IconDecOption option;

    public final int index;

    public OptionToggleListener(OptionsAdapter adapter, View itemView, IconDecOption option, int index) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        // The view's selected flag, set in bindOptionIcons, decides whether this tap adds or
        // removes.
        boolean selected = this.itemView.isSelected();
        IconDecOption copy = new IconDecOption(this.option);
        copy.index = index;

        OptionsAdapter optionsAdapter = adapter;
        ArrayList list = optionsAdapter.host.selectedOptions;

        if (!selected) {
            if (list.size() >= com.bumptech.glide.e.t(optionsAdapter.host.context)) {

                Context context = adapter.host.context;
                Resources res = adapter.host.context.getResources();
                Object[] args = new Object[1];
                args[0] = com.bumptech.glide.e.t(adapter.host.context);
                CharSequence message = res.getString(R.string.icon_dec_max_msg, args);
                int duration = Toast.LENGTH_SHORT;

                Toast toast = BitmapUtils.makeToast(context, duration, message);
                toast.show();
                // Returning here, before any state change, leaves the list, the view and the title
                // as they were.
                return;
            }

            // The newest added icon becomes selectedOption, so the scale and offset callbacks edit
            // it.
            adapter.host.selectedOption = copy;
            ArrayList selectedOptions = adapter.host.selectedOptions;
            selectedOptions.add(copy);
        } else {
            // Removes the first entry equal to the copy according to IconDecOption.equals, since
            // the copy is never the same object as an entry in the list.
            list.remove(copy);
        }
        IconDecoratorSection.scheduleRefresh(adapter.host);
        boolean nowSelected = !selected;
        this.itemView.setSelected(nowSelected);
        // Example: with e.t(context) at 3 and two entries chosen, the title gets the arguments (2,
        // 3); with 1 or less the title is left alone.
        if (null != adapter.host.titleView && com.bumptech.glide.e.t(adapter.host.context) > 1) {
            final TextView title = adapter.host.titleView;
            Resources res = adapter.host.context.getResources();
            Object[] args = new Object[2];
            args[0] = adapter.host.selectedOptions.size();
            args[1] = com.bumptech.glide.e.t(adapter.host.context);
            String s = res.getString(R.string.icon_decorator_section_title_up_to, args);
            title.setText(s);
        }
    }
}
