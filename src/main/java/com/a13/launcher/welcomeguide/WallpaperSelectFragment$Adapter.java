/*
 * Sizes, fills and handles clicks for the horizontal strip of wallpaper cards in the fragment. The
 * constructor attaches a horizontal LinearLayoutManager and this adapter to the given
 * RecyclerView. It then waits for the first pre-draw pass to derive card size and spacing from the
 * view's measured size. Positions run first over the fragment's fixed WallpaperInfo list, then
 * over its config WallpaperItem list, both read through the fragment's static accessors. The
 * fragment's selected index is the shared state: binding paints it, and a click moves it and asks
 * the preview view to apply the chosen wallpaper by name.
 */
package com.a13.launcher.welcomeguide;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.Utilities;
import com.a13.launcher.databinding.WallpaperSelectItemLayoutBinding;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.imageview.ShapeableImageView;
import com.launcher.android13.R;
import com.liveeffectlib.wallpaper.WallpaperItem;

final class WallpaperSelectFragment$Adapter extends RecyclerView.Adapter {
    final WallpaperSelectFragment fragment;
    /**
     * Card size in pixels. Both stay 0 until the first pre-draw pass sets them, so cards bound
     * before then get zero width and height.
     */
    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * Outer margin of the first and last card, 32dp. Gaps between cards use a quarter of it.
     */
    int leftGap = 0;
    /**
     * Height kept under the preview for the check icon and title: 32dp, for example 96 px at
     * density 3.
     */
    final int checkboxHeight = (int) (32 * Resources.getSystem().getDisplayMetrics().density);

    public WallpaperSelectFragment$Adapter(final WallpaperSelectFragment wallpaperSelectFragment, final RecyclerView recyclerView) {
        fragment = wallpaperSelectFragment;
        recyclerView.setLayoutManager(new LinearLayoutManager(wallpaperSelectFragment.getActivity(), RecyclerView.HORIZONTAL,
                false));
        recyclerView.setAdapter(this);
        // The sizes depend on the RecyclerView's measured width and height, which exist only once
        // layout has run, so the work is done in the first pre-draw callback.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int recyclerViewWidth = recyclerView.getWidth();
                int parentViewHeight = recyclerView.getHeight();
                // A card is 66% of the strip width and 2.166 times as tall plus the check row. For
                // example, width 1080 at density 3 gives 712 wide and 712*2.166+96 = 1638 tall.
                itemWidth = (int) (recyclerViewWidth * 0.66f);
                itemHeight = (int) (itemWidth * 2.166f + checkboxHeight);
                // If that does not fit the strip height, the width shrinks in 10 px steps. With
                // height 1500, the example above stops at 642 wide and 1486 tall.
                while (itemHeight > parentViewHeight) {
                    itemWidth = itemWidth - 10;
                    itemHeight = (int) (itemWidth * 2.166f + checkboxHeight);
                }
                leftGap = (int) (32 * Resources.getSystem().getDisplayMetrics().density);
                // Top inset that centres the cards vertically. For an 1800 px strip and 1638 px
                // cards it is 81.
                int offset = (parentViewHeight - itemHeight) / 2;
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int viewPosition = parent.getChildAdapterPosition(view);
                        outRect.top = offset;
                        // The first card gets the full outer margin on its left and the last card
                        // on its right; every other side gets a quarter, so neighbours sit 2 ×
                        // leftGap/4 = 16dp apart. With a single card, the position 0 branch wins.
                        if (viewPosition == 0) {
                            outRect.left = leftGap;
                            outRect.right = leftGap / 4;
                        } else if (viewPosition == WallpaperSelectFragment.getWallpaperInfoList(
                                WallpaperSelectFragment$Adapter.this.fragment).size() + WallpaperSelectFragment.getWallpaperCfgInfoList(WallpaperSelectFragment$Adapter.this.fragment).size() - 1) {
                            outRect.left = leftGap / 4;
                            outRect.right = leftGap;
                        } else {
                            outRect.left = leftGap / 4;
                            outRect.right = leftGap / 4;
                        }
                    }
                });
                // Rebinds the cards so they pick up the new sizes. The listener is removed so the
                // decoration is added only once, and returning false cancels this frame, which was
                // laid out with the old sizes.
                notifyDataSetChanged();
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        WallpaperSelectFragment$Holder holder = (WallpaperSelectFragment$Holder) recyclerViewHolder;
        String label = "";
        // Both the card root and its background are forced to the computed size on every bind. The
        // background leaves checkboxHeight free for the check row.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
        }
        WallpaperSelectItemLayoutBinding itemBinding = holder.itemBinding;
        ViewGroup.LayoutParams viewLayoutParams = itemBinding.themeSelectBg.getLayoutParams();
        if (viewLayoutParams != null) {
            viewLayoutParams.width = itemWidth;
            viewLayoutParams.height = itemHeight - checkboxHeight;
        }
        ShapeableImageView imageView = itemBinding.themeIv;
        TextView textView = itemBinding.themeCheckTv;
        // The position picks the source. Below the fixed list size it indexes that list; otherwise
        // it indexes the config list with that size subtracted, so with one fixed entry, position
        // 3 reads config item 2. Past both lists, label stays empty and the views keep what they
        // showed.
        if (WallpaperSelectFragment.getWallpaperInfoList(fragment).size() > i) {
            com.bumptech.glide.c_2.k(fragment.getActivity()).d(new DrawableImageViewTarget(imageView));
            final WallpaperSelectFragment$WallpaperInfo wallpaperInfo = WallpaperSelectFragment.getWallpaperInfoList(
                    fragment).get(i);
            imageView.setImageResource(wallpaperInfo.iconId);
            textView.setText(wallpaperInfo.titleId);
            // Fixed entries are later applied by themePkg and config items by name; label carries
            // that value into the click listener.
            label = wallpaperInfo.themePkg;
        } else if (WallpaperSelectFragment.getWallpaperInfoList(fragment).size() + WallpaperSelectFragment.getWallpaperCfgInfoList(fragment).size() > i) {
            final WallpaperItem wallpaperItem = WallpaperSelectFragment.getWallpaperCfgInfoList(fragment).get(
                    i - WallpaperSelectFragment.getWallpaperInfoList(
                            fragment).size());
            com.bumptech.glide.c_2.k(fragment.getActivity()).i(wallpaperItem.preview).d().L(imageView);
            textView.setText(wallpaperItem.name);
            label = wallpaperItem.name;
        }
        boolean isSelected = i == fragment.selected;

        // State order matters because ColorStateList takes the first matching set. Checked or
        // selected gives the accent colour, and the empty set is the fallback: white in light
        // style, black otherwise.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_selected}, new int[]{}};
        int color = fragment.getContext().getResources().getColor(R.color.colorAccent);
        int[] colors = new int[]{color, color, Color.WHITE};
        if (WallpaperSelectFragment.isLightStyle(fragment)) {
            ColorStateList colorStateList = new ColorStateList(states, colors);
            // setImageTintList exists only from API 21, so below that the check icon keeps its own
            // colour.
            if (Utilities.ATLEAST_LOLLIPOP) {
                itemBinding.themeCheckIv.setImageTintList(colorStateList);
            }
            textView.setTextColor(colorStateList);
        } else {
            colors = new int[]{color, color, Color.BLACK};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            textView.setTextColor(colorStateList);
            if (Utilities.ATLEAST_LOLLIPOP) {
                itemBinding.themeCheckIv.setImageTintList(colorStateList);
            }
        }
        // The selection is stored as view state on four views, so the colour lists above show
        // which card is chosen.
        itemBinding.themeSelectBg.setSelected(isSelected);
        imageView.setSelected(i == fragment.selected);
        itemBinding.themeCheckIv.setSelected(i == fragment.selected);
        textView.setSelected(i == fragment.selected);
        final String finalLabel = label;
        final WallpaperSelectFragment$Holder finalHolder = holder;
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the card that is already selected does nothing.
                if (holder.getAbsoluteAdapterPosition() == WallpaperSelectFragment$Adapter.this.fragment.selected) {
                    return;
                }
                WallpaperSelectFragment$Holder itemHolder = null;
                // The old card is cleared directly when it is on screen. Otherwise it is marked
                // changed, so its next bind repaints it unselected.
                if (WallpaperSelectFragment$Adapter.this.fragment.selected >= 0) {
                    itemHolder = (WallpaperSelectFragment$Holder) WallpaperSelectFragment$Adapter.this.fragment.binding.selectRv.findViewHolderForAdapterPosition(
                            WallpaperSelectFragment$Adapter.this.fragment.selected);
                }
                if (itemHolder != null) {
                    itemHolder.itemBinding.themeSelectBg.setSelected(false);
                    itemHolder.itemBinding.themeIv.setSelected(false);
                    itemHolder.itemBinding.themeCheckIv.setSelected(false);
                    itemHolder.itemBinding.themeCheckTv.setSelected(false);
                } else {
                    notifyItemChanged(WallpaperSelectFragment$Adapter.this.fragment.selected);
                }
                finalHolder.itemBinding.themeIv.setSelected(true);
                finalHolder.itemBinding.themeSelectBg.setSelected(true);
                finalHolder.itemBinding.themeCheckIv.setSelected(true);
                finalHolder.itemBinding.themeCheckTv.setSelected(true);
                // selected must be updated before updateTextViewStyle, which reads it to pick
                // light or dark style.
                WallpaperSelectFragment$Adapter.this.fragment.selected = finalHolder.getAbsoluteAdapterPosition();

                // Without a preview view, a click only moves the highlight. With one, a full
                // rebind follows, because the bind colours depend on lightStyle, which
                // updateTextViewStyle may just have changed.
                if (WallpaperSelectFragment.getDisplayView(WallpaperSelectFragment$Adapter.this.fragment) != null) {
                    WallpaperSelectFragment$Adapter.this.fragment.updateTextViewStyle();
                    WallpaperSelectFragment.getDisplayView(fragment).applyWallpaperByName(finalLabel);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        WallpaperSelectItemLayoutBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                R.layout.wallpaper_select_item_layout, viewGroup, false);
        // itemBinding is set after construction and onBindViewHolder reads it, so every holder
        // must come from here.
        WallpaperSelectFragment$Holder holder = new WallpaperSelectFragment$Holder(layoutBinding.getRoot());
        holder.itemBinding = layoutBinding;
        return holder;
    }

    @Override
    public final int getItemCount() {
        // The count is the two lists together, matching the position split in onBindViewHolder and
        // the last-card test in the decoration.
        return WallpaperSelectFragment.getWallpaperInfoList(this.fragment).size() + WallpaperSelectFragment.getWallpaperCfgInfoList(this.fragment).size();
    }
}
