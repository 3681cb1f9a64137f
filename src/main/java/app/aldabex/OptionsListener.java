/*
 * Receives changes for the host section from two sources: decorator adjust events for scale and x
 * and y offset, and the result of loading the saved options. Each adjust event writes the new
 * value into the currently selected option and queues a debounced refresh, and does nothing when
 * no option is selected. onOptionsFetched replaces the selection list, makes its first entry the
 * selected option, rebinds the pager and updates the count title. onError only logs.
 */
package app.aldabex;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.launcher.android13.R;

import java.util.List;

import adjust.DecorAdjustListener;

import decor.OptionsFetchedListener;

public final class OptionsListener implements DecorAdjustListener, OptionsFetchedListener {

    public final IconDecoratorSection owner;

    public OptionsListener(IconDecoratorSection owner) {
        this.owner = owner;
    }

    @Override
    public void onScaleChanged(float scale) {
        IconDecoratorSection section = this.owner;
        // The option is changed in place; in every path shown, selectedOption is also the object
        // held in selectedOptions, so the next refresh sees the new value.
        IconDecOption optWrapper = section.selectedOption;
        if (null != optWrapper) {
            optWrapper.decScale = scale;
            IconDecoratorSection.scheduleRefresh(section);
        }
    }

    @Override
    public void onOffsetYChanged(float offsetY) {
        IconDecoratorSection section = this.owner;
        IconDecOption optWrapper = section.selectedOption;
        if (null != optWrapper) {
            optWrapper.offsetY = offsetY;
            IconDecoratorSection.scheduleRefresh(section);
        }
    }

    @Override
    public void onOptionsFetched(List options) {
        IconDecoratorSection section = this.owner;
        // The fetched list fully replaces the previous selection; an empty result leaves
        // selectedOption as it was.
        section.selectedOptions.clear();
        section.selectedOptions.addAll(options);
        if (section.selectedOptions.size() > 0) {
            IconDecOption first = (IconDecOption) section.selectedOptions.get(0);
            section.selectedOption = first;
        }

        RecyclerView.Adapter adapter = section.adapter;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        Context sectionContext = this.owner.context;
        int maxCount = com.bumptech.glide.e.t(sectionContext);
        // The "up to" title is rewritten only when e.t(context) is greater than 1.
        if (maxCount > 1) {
            TextView title = this.owner.titleView;
            Resources res = this.owner.context.getResources();
            Object[] args = new Object[2];
            args[0] = this.owner.selectedOptions.size();
            args[1] = com.bumptech.glide.e.t(this.owner.context);
            title.setText((CharSequence) res.getString(R.string.icon_decorator_section_title_up_to, args));
        }
    }

    @Override
    public void onOffsetXChanged(float offsetX) {
        IconDecoratorSection section = this.owner;
        IconDecOption optWrapper = section.selectedOption;
        if (null != optWrapper) {
            optWrapper.offsetX = offsetX;
            IconDecoratorSection.scheduleRefresh(section);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable is ignored, so nothing is logged.
        if (null != throwable) {
            Log.e("OptionsFecthedListener", "Error loading options", throwable);
        }
    }
}
