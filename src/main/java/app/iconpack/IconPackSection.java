/*
 * Builds the icon-pack section as a tab strip above a ViewPager with one text page per category
 * name. Pages read categoryNames and itemsByCategory each time they are made, so the pager shows
 * whatever those hold when it rebuilds. Selecting a tab moves the pager, and the options are
 * requested from IconPackManager through a MultiAdapter that holds this section.
 */
package app.iconpack;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.picker.PendingViewModel;
import app.picker.RecommendSectionController;
import app.util.MultiAdapter;

import com.android.customization.picker.OptionSection;
import com.android.customization.picker.OptionSectionView;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import iconpack.IconPackManager;

/**
 * The picker's icon-pack section: a tab for each category and a page of its icon packs, the item
 * that is active for currentKey, and the recommendation section it goes with.
 */
public final class IconPackSection extends OptionSection {
    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final PendingViewModel dataSource;
    public final RecommendSectionController recommendSection;
    /**
     * Category names in tab order; each needs a list in itemsByCategory, since a page joins that
     * list and a missing one throws.
     */
    public final ArrayList categoryNames = new ArrayList();
    /**
     * Maps a category name to the list of its items.
     */
    public final HashMap itemsByCategory = new HashMap();
    public Object currentKey;
    public IconPackItem selectedItem;
    public PagerAdapter adapter;
    public SeparatedTabLayout tabLayout;
    public ViewPager pager;

    public IconPackSection(FragmentActivity activity, LifecycleOwner lifecycleOwner, PendingViewModel dataSource,
            RecommendSectionController recommendSection) {
        super(R.string.icon_pack_section_title);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.dataSource = dataSource;
        this.recommendSection = recommendSection;
    }

    @Override
    public SectionView createView(Context context) {
        OptionSectionView view = (OptionSectionView) super.createView(context);
        tabLayout = new SeparatedTabLayout(context, null);
        pager = new ViewPager(context);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Until categories are added the pager has no pages.
                return categoryNames.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the key that instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                // Each item is printed by toString, one per line, so an IconPackItem shows its
                // pack name and a heading an empty line.
                page.setText(TextUtils.join("\n", (List) itemsByCategory.get(categoryNames.get(position))));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, so changed category lists show up.
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        // Only tab selection drives the pager here; swiping the pager does not move the tab strip
        // through this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        view.optionsContainer.addView(tabLayout);
        view.optionsContainer.addView(pager);
        // The options come to populateTabs (kind 9).
        new IconPackManager().loadOptions(context, new MultiAdapter(this, 9));
        return view;
    }
}
