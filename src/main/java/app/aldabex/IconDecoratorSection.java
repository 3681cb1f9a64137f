/*
 * Drives the icon decorator section of the picker. It shows the available decorator options two
 * per page in a ViewPager2 with a dot indicator and keeps the user's chosen options. createView
 * builds the views and attaches the section as observer of the view model's live data. Each
 * onChanged rebuilds options from the received node list, queues a task on the store's executor,
 * redraws the dots and refreshes the adapter. The click listeners and OptionsListener edit
 * selectedOption and selectedOptions directly through these public fields, then call
 * scheduleRefresh. context, store, viewModel, lifecycleOwner and options are all dereferenced in
 * createView, so they must be set before it runs.
 */
package app.aldabex;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.a13.launcher.flip.SelectorClickListener;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.module.SelectorPredicate;
import com.android.wallpaper.picker.SectionView;
import com.bumptech.glide.manager.v;
import com.ironsource.cy;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.render.SelectorRunnable;

import j$.util.Collection$_EL;

import java.util.ArrayList;

import app.picker.LazyDataViewModel;
import app.picker.PendingViewModel;
import app.picker.SectionController;

public final class IconDecoratorSection implements SectionController, Observer {

    public Context context;

    public Activity activity;

    public LifecycleOwner lifecycleOwner;

    public IconDecoratorSectionView sectionView;

    public TextView titleView;

    public ViewPager2 pager;

    public View editButton;

    public AldaBexStore store;

    public IconDecOption selectedOption;  // последняя выбранная опция в слайдере

    /**
     * Every decorator option available to show; onChanged refills it through NodeToOptionConsumer,
     * and OptionsAdapter reads it two at a time.
     */
    public ArrayList options;

    /**
     * The options the user currently has chosen; filled by OptionsListener.onOptionsFetched and
     * edited by the click listeners.
     */
    public ArrayList selectedOptions;

    public LazyDataViewModel viewModel;

    public PendingViewModel dataSource;

    public OptionsAdapter adapter;

    public OptionsListener listener;

    /**
     * The last runnable posted by scheduleRefresh, kept so that the next call can cancel it.
     */
    public SelectorRunnable pendingRender;

    // Debounces refreshes: drops the pending one and posts a new one 100 ms later
    public static void scheduleRefresh(IconDecoratorSection section) {
        // While the selection list is null, no render is queued. Example: three slider moves 40 ms
        // apart leave only the last runnable, which runs 100 ms after the third move.
        if (section.selectedOptions != null) {
            if (section.pendingRender != null) {
                section.sectionView.removeCallbacks(section.pendingRender);
            }

            section.pendingRender = new SelectorRunnable(section, 3);
            section.sectionView.postDelayed(section.pendingRender, 100L);
        }

    }

    @Override
    public final SectionView createView(final Context context) {  // creating view to show in section recycler view
        // Inflated with no parent; the returned view is attached by the caller.
        sectionView = (IconDecoratorSectionView) LayoutInflater.from(context).inflate(R.layout.icon_decorator_section_layout, (ViewGroup) null);
        pager = sectionView.findViewById(R.id.icon_dec_rv);
        titleView = sectionView.findViewById(R.id.icon_decorator_section_title);
        Resources res = context.getResources();
        int intVal = res.getInteger(R.integer.icon_dec_max_count);
        // The "up to" title with a count is shown only when more than one decorator may be chosen
        // and multi-select is on; otherwise the layout's own title stays.
        if (intVal > 1 && context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            titleView.setText(
                    context.getResources().getString(R.string.icon_decorator_section_title_up_to, selectedOptions.size(), context.getResources().getInteger(R.integer.icon_dec_max_count))
            );
        }

        editButton = sectionView.findViewById(R.id.section_edit);

        adapter = new OptionsAdapter(this);

        pager.setAdapter(adapter);

        // Each page holds two options, so the page count rounds up: 5 options give 5/2 + 5%2 = 3
        // pages, 4 give 2, and 0 give 0.
        int pagesCount = options.size() / 2 + options.size() % 2;

        LinearLayout indicationLayout = (LinearLayout)sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int)context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int)context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Clears dots left from an earlier call so the dot count matches pagesCount.
        indicationLayout.removeAllViews();

        // adding indicator'd view to a LinearLayout
        for (int frameIndex = 0; frameIndex < pagesCount; ++frameIndex) {
            View item = new ImageView(context);
            indicationLayout.addView(item, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            ImageView imageView = (ImageView) item;
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }

        // On each page change this highlights the dot for the current page.
        pager.registerOnPageChangeCallback(new IndicatorPageListener(indicationLayout));

        final boolean previewMode = true;  // preview mode
        // With this set, later saveOptions calls write the preview path instead of the applied
        // one.
        this.store.previewMode = previewMode;
        new v(this.store, 4).run();

        MutableLiveData liveData = (MutableLiveData) viewModel.lazyData.getValue();
        LifecycleOwner owner = this.lifecycleOwner;
        Observer observer = this;
        // The observer is tied to the lifecycle owner, so onChanged fires only while that owner is
        // at least started, and observation ends when it is destroyed.
        liveData.observe(owner, observer);

        if (editButton != null) {
            editButton.setOnClickListener(new SelectorClickListener(this, 3));
        }
        return sectionView;
    }

    @Override
    public final boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void onChanged(Object update) {
        // Nodes are filtered by SelectorPredicate(1), and each kept node becomes an IconDecOption
        // appended to options; the list is cleared first so that repeated updates do not pile up.
        ArrayList items = (ArrayList) update;
        options.clear();
        Collection$_EL.stream(items).filter(new SelectorPredicate(1)).forEach(new NodeToOptionConsumer(this));
        // Every option is built with the prime tag set; only the first one has it cleared here.
        if (!options.isEmpty()) {
            ((IconDecOption) options.get(0)).setPrimeTag(false);
        }

        OptionsListener fetchedListener = new OptionsListener(this);
        AldaBexStore decorStore = this.store;
        cy task = new cy(18, decorStore, fetchedListener);
        // The task goes onto the store's single-thread executor, so it runs off the main thread
        // and after any store tasks queued before it.
        AldaBexStore.executor.submit(task);

        // Same rounding as in createView: 7 options give 3 + 1 = 4 pages.
        int pageCount = options.size() / 2 + options.size() % 2;
        // по факту, тут заранее просчитано сколько должно быть экранов в слайдере

        LinearLayout linearLayout = sectionView.findViewById(R.id.indicator);
        int indicatorWidth = (int)context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int)context.getResources().getDimension(R.dimen.preview_indicator_height);

        // Old dots are removed first so the indicator matches the new page count.
        linearLayout.removeAllViews();
        // making View, adding it to Layout as a View and as ImageView, changing its color
        for (int num = 0; num < pageCount; ++num) {
            View item = new ImageView(context);
            linearLayout.addView(item, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            ImageView imageView = (ImageView) item;
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }

        // adapter stays null until createView has run, so an early update only fills options.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public final void release() {

    }
}
