/*
 * Reacts to taps on a whole option in single-select mode. A tap on a different option makes it the
 * only selection and queues a refresh. A tap on the option already chosen clears the selection and
 * saves the now empty list through the store. After either case it asks the adapter to rebind the
 * page of the previous choice and the page of the clicked option.
 */
package app.aldabex;

import android.view.View;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

import app.callback2.TaggedCallback;

public final class OptionSelectListener implements View.OnClickListener {

    public final OptionsAdapter adapter;

    public final IconDecOption option;

    public final int position;

    public OptionSelectListener(OptionsAdapter adapter, IconDecOption option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OptionsAdapter optionsAdapter = this.adapter;
        IconDecoratorSection section = optionsAdapter.host;

        int selectedIndex;
        IconDecOption selected = section.selectedOption;
        if (null != selected) {
            // Index of the previous choice in options, or -1 when there was none.
            selectedIndex = section.options.indexOf(selected);
        } else {
            selectedIndex = -1;
        }

        IconDecOption current = section.selectedOption;
        ArrayList selectedOptions = section.selectedOptions;
        IconDecOption clicked = this.option;

        // Compared by identity, so an equal but distinct option counts as a new choice.
        if (current != clicked) {
            section.selectedOption = clicked;
            selectedOptions.clear();
            selectedOptions.add(clicked);
            IconDecoratorSection.scheduleRefresh(section);
        } else {
            section.selectedOption = null;
            selectedOptions.clear();
            TaggedCallback callback = new TaggedCallback(section, 10);
            section.store.saveOptions(selectedOptions, callback);
        }

        // With two options per page, option index / 2 is its page: a previous option at index 5
        // rebinds page 2. With no previous choice, -1 / 2 is 0 in Java, so page 0 is rebound;
        // position is the page index the adapter gave for the clicked option.
        optionsAdapter.notifyItemChanged(selectedIndex / 2);
        optionsAdapter.notifyItemChanged(position);
    }
}
