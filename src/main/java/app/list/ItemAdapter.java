/*
 * Shows the entries list of registry as a category grid. getItemViewType picks one of four types,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the title and image
 * and, on rows with an image, stores the position as the view tag that onClick reads. context must
 * be a FragmentActivity, and for list categories also a WallpaperHelper that can navigate.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.AppEntry;
import app.picker.PlaceholderEntry;
import app.picker.WallpaperCategory;
import app.picker.WallpaperListEntry;
import app.thumbnail.ThumbnailLoader;

import individual.IndividualPickerFragment;
import preview.WallpaperHelper;

import com.launcher.android13.R;

public final class ItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public TranscoderRegistry registry;

    @Override
    public final int getItemCount() {
        return registry.entries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        androidx.constraintlayout.core.motion.a_2.u(registry.entries.get(position));
        // Apps show their icon (2); a placeholder is the loading row (4) or, untitled, a divider (8).
        Object entry = registry.entries.get(position);
        if (entry instanceof PlaceholderEntry) {
            return ((PlaceholderEntry) entry).title.isEmpty() ? 8 : 4;
        }
        return entry instanceof AppEntry ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        androidx.constraintlayout.core.motion.a_2.u(registry.entries.get(position));
        // Every entry is cast to WallpaperCategory, whatever type getItemViewType reported for it.
        WallpaperCategory category = (WallpaperCategory) registry.entries.get(position);
        TextView title = holder.itemView.findViewById(R.id.title);
        if (title != null) {
            title.setText(category.title);
        }
        ImageView image = holder.itemView.findViewById(R.id.image);
        if (image != null) {
            // The icon takes priority. The thumbnail loader, given light gray, is used only when
            // there is no icon, and with neither the image view keeps what it showed before.
            Drawable icon = category.getIcon(context);
            ThumbnailLoader thumbnail = category.getThumbnailLoader(context);
            if (icon != null) {
                image.setImageDrawable(icon);
            } else if (thumbnail != null) {
                thumbnail.loadImage((FragmentActivity) context, image, Color.LTGRAY);
            }
            // Only rows whose layout has R.id.image get the position tag and this click listener.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // Views without an Integer tag are ignored.
        if (tag instanceof Integer) {
            int pos = (Integer) tag;
            androidx.constraintlayout.core.motion.a_2.u(registry.entries.get(pos));
            // A category with wallpapers opens its list; any other launches what it stands for.
            WallpaperCategory category = (WallpaperCategory) registry.entries.get(pos);
            if (category instanceof WallpaperListEntry) {
                ((WallpaperHelper) context).navigateTo(IndividualPickerFragment.newInstance(category.id));
            } else {
                category.launch((Activity) context);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated without a parent. getItemViewType yields only 1, 2, 4 and 8, so the
        // final null is not reached for this adapter's own types.
        View v = null;
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, null);
            return new ImageTitleHolder(v);
        }
        if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item2, null);
            return new ImageTitleHolder(v);
        }
        if (viewType == 4) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagory_title_item, null);
            TitleHolder holder = new TitleHolder(v);
            TextView titleView = (TextView) v.findViewById(R.id.title);
            return holder;
        }
        if (viewType == 8) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider_item, null);
            return new DividerHolder(v);
        }
        return null;
    }
}
