/*
 * Feeds the decorator pager: each page shows two options, one in firstItem and one in secondItem,
 * and each option shows one icon view per entry in its IconMarkBean data. Sizes come from the
 * screen width minus the section padding, split into four columns. Depending on the multi-select
 * flag, clicks are wired either per icon to OptionToggleListener or per option group to
 * OptionSelectListener. Both listeners change the host's selection state, which bindOptionIcons
 * reads on the next bind to set each view's selected state.
 */
package app.aldabex;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.launcher.android13.R;
import com.lib.request.Request;

import databinding.IconDecLayoutItemBinding;

import java.util.ArrayList;

public final class OptionsAdapter extends RecyclerView.Adapter {

    public final IconDecoratorSection host;

    public final DisplayMetrics metrics;

    public OptionsAdapter(IconDecoratorSection host) {
        this.host = host;
        // Reads host.context, so the host's context must be set before the adapter is built.
        this.metrics = host.context.getResources().getDisplayMetrics();
    }

    /**
     * Expects the group to have at least as many children as option.iconMarkBean.data has entries;
     * any extra children are left untouched. The two size arguments become each icon view's width
     * and height.
     */
    public final void bindOptionIcons(ViewGroup viewGroup, IconDecOption option, int size, int size1, int position) {
        IconDecoratorSection section = this.host;
        int index = 0;
        IconMarkBean it = option.iconMarkBean;

        for (int childCount = it.data.length; index < childCount; ++index) {
            View iconView = viewGroup.getChildAt(index);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = size;
            params.height = size1;

            Context sectionContext = section.context;
            IconMarkBean iconMarkBean = option.iconMarkBean;
            String data = iconMarkBean.data[index];
            String previewUrl = iconMarkBean.previewUrl;

            Request.Companion.loadImage(sectionContext, iconView, data, previewUrl);

            Resources res = section.context.getResources();
            // Multi-select mode: the background, selected state and listener are reset first,
            // because a reused view still carries the state of the option it showed before.
            if (res.getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                iconView.setBackgroundResource(R.drawable.icon_dec_item_bg);
                iconView.setSelected(false);
                iconView.setOnClickListener(null);

                for (int i2 = 0; i2 < section.selectedOptions.size(); ++i2) {
                    IconDecOption selected = (IconDecOption) section.selectedOptions.get(i2);
                    // An icon is marked selected when a chosen entry has the same icon index and
                    // the same decTitle, which matches the copies OptionToggleListener stores.
                    if (selected.index == index && TextUtils.equals(selected.decTitle, option.decTitle)) {
                        iconView.setSelected(true);
                    }
                }
                iconView.setOnClickListener(new OptionToggleListener(this, iconView, option, index));
            }
        }
        // Single-select mode: the whole option group is the click target, and it is selected when
        // it equals the host's selectedOption.
        if (!section.context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            viewGroup.setSelected(option.equals(section.selectedOption));
            viewGroup.setOnClickListener(new OptionSelectListener(this, option, position));
        }
    }

    @Override
    public final int getItemCount() {
        // Two options per page, rounded up: 5 options give 2 + 1 = 3 pages.
        int half = this.host.options.size() / 2;
        return this.host.options.size() % 2 + half;
    }

    /** @noinspection unchecked*/
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        BindingViewHolder holder = (BindingViewHolder) vh;
        int screenWidth = this.metrics.widthPixels;
        IconDecoratorSection section = this.host;
        // Example: a 1080 px wide screen with 24 px padding on each side gives (1080 - 48) / 4 =
        // 258 px, a height of 283 px and an icon size of 188 px.
        int width = (screenWidth - section.sectionView.getPaddingLeft() - section.sectionView.getPaddingRight()) / 4;
        int height = (int)((float)width * 1.1F);
        ArrayList options = section.options;
        IconDecOption opt = (IconDecOption)options.get(position * 2);
        ViewGroup.LayoutParams firstParams = holder.binding.firstItem.getLayoutParams();
        // Each option row spans all four columns.
        int rowWidth = width * 4;
        firstParams.width = rowWidth;
        firstParams.height = height;
        IconDecLayoutItemBinding binding = holder.binding;
        ViewGroup.LayoutParams secondParams = binding.secondItem.getLayoutParams();
        secondParams.width = rowWidth;
        secondParams.height = height;
        int iconSize = (int)((float)width * 0.73F);
        this.bindOptionIcons(binding.firstItem, opt, iconSize, iconSize, position);
        ViewGroup optView = binding.secondItem;
        // With an odd option count the last page has one option, and its empty slot is hidden with
        // INVISIBLE so it keeps its space; its selected state and listener are cleared as well.
        if (options.size() > position * 2 + 1) {
            IconDecOption opt2 = (IconDecOption)options.get(position * 2 + 1);
            optView.setVisibility(View.VISIBLE);
            this.bindOptionIcons(binding.secondItem, opt2, iconSize, iconSize, position);
        } else {
            optView.setVisibility(View.INVISIBLE);
            optView.setSelected(false);
            optView.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to parent, because RecyclerView adds the item root itself.
        IconDecLayoutItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.icon_dec_layout_item, parent, false,
                DataBindingUtil.getDefaultComponent());

        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}
