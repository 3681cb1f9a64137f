/*
 * Turns each node delivered by the stream in IconDecoratorSection.onChanged into an IconDecOption
 * and appends it, in stream order, to the section's options list.
 */
package app.aldabex;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class NodeToOptionConsumer implements Consumer {

    public final IconDecoratorSection owner;

    public NodeToOptionConsumer(IconDecoratorSection owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        NodeBean it = (NodeBean) o;
        IconDecoratorSection section = this.owner;
        // The node's preview URL is written into the node's own resources object before that
        // object is handed to the new option.
        IconMarkBean res = (IconMarkBean) it.getResources();
        String preview = it.getPreview();
        res.previewUrl = preview;
        String name = it.getName();

        IconDecOption iconOpt = new IconDecOption(name, res);

        // Every new option starts with the prime tag set; onChanged clears it on the first option
        // only.
        iconOpt.setPrimeTag(true);
        section.options.add(iconOpt);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
