/*
 * Runs, off the caller's thread, one of two jobs chosen by an action type, using four untyped
 * argument slots. Type 0 copies a list into a target list, may sort it, and refreshes a
 * RecyclerView that is attached. Every other type walks the tags of an icon adapter bean and loads
 * each color option through the manager. It expands each option's colors with generated variants
 * and collects one item per option under a leading header. The finished list reaches the callback
 * through the manager's main handler. A missing option or any exception ends with the manager's
 * failure notice instead.
 */
package com.a13.launcher.widget.custom;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.Utilities;
import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconAdapterTagLite;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.launcher.sidebar.SidebarComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import callbacks.OptionsCallback;
import colors.ColorOptionGenerator;
import iconpack.IconPackHeader;
import app.iconpack.IconPackItem;
import iconpack.IconPackManager;

/** Runnable that refreshes a list or builds the icon pack options, selected by the action type. */
public final class IconPackLoadRunnable implements Runnable {
    /**
     * Only 0 has its own case, and any other value builds icon pack options.
     */
    public final int actionType;
    /**
     * Slots are cast only inside run(), and the action type decides their types. For the build
     * branch they are the manager, the adapter bean, the context and the callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public IconPackLoadRunnable(Object first, Object second, Object third, Object fourth, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0: {
                // The target becomes an exact copy of the source. If both slots hold the same
                // list, clear leaves it empty.
                final ArrayList arrayList = (ArrayList) this.first;
                arrayList.clear();
                arrayList.addAll((ArrayList) this.second);
                if (Utilities.IS_RR_LAUNCHER) {
                    // Sorting applies only under the flag and after the copy has finished.
                    Collections.sort(arrayList, new SidebarComparator(1));
                }
                final RecyclerView recyclerView = (RecyclerView) this.third;
                // The data is replaced even when detached; the view is hidden and the
                // adapter notified only while attached.
                if (recyclerView.isAttachedToWindow()) {
                    ((View) this.fourth).setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                final IconAdapterBeanV2 iconAdapterBeanV2 = (IconAdapterBeanV2) this.second;
                final Context context = (Context) this.third;
                final OptionsCallback callback = (OptionsCallback) this.fourth;
                final IconPackManager manager = (IconPackManager) this.first;
                // getClass() throws NullPointerException at once when no manager was supplied.
                // That happens outside the try, so the failure notice is not sent.
                manager.getClass();
                // Any exception while building is logged and turned into a failure notice, so the
                // callback gets either a list or a failure.
                try {
                    final ArrayList list = new ArrayList<>();
                    Iterator tagIterator = iconAdapterBeanV2.getTags().iterator();
                    while (tagIterator.hasNext()) {
                        final IconAdapterTagLite iconAdapterTagLite = (IconAdapterTagLite) tagIterator.next();
                        Iterator optionIterator = iconAdapterTagLite.getColorOptions().iterator();
                        while (optionIterator.hasNext()) {
                            final IconColorOptionBeanLite iconColorOptionBeanLite = (IconColorOptionBeanLite) optionIterator.next();
                            // Each option is loaded separately, with the bean's version passed
                            // along.
                            IconColorOptionBean bean = manager.loadColorOption(context, iconColorOptionBeanLite, iconAdapterBeanV2.getVersion());
                            // One option that fails to load aborts the whole build. Items
                            // collected so far are dropped, the failure notice is sent, and
                            // nothing is posted.
                            if (bean == null) {
                                iconColorOptionBeanLite.getId();
                                manager.notifyFailure(callback);
                                return;
                            }
                            Iterator colorIterator = bean.getIcon_colors().iterator();
                            while (colorIterator.hasNext()) {
                                final ColorCustomOption colorCustomOption = (ColorCustomOption) colorIterator.next();
                                // Defaults and color normalization are applied before generation,
                                // so the variants are built from the adjusted option.
                                IconPackManager.applyDefaults(bean, colorCustomOption);
                                IconPackManager.normalizeColors(colorCustomOption.getForegroundColors());
                                IconPackManager.normalizeColors(colorCustomOption.getBackgroundColors());
                                bean.getId();
                                // The generator returns new options built from this color option
                                // and the bean's pre-method.
                                ArrayList generatedOptions = ColorOptionGenerator.INSTANCE.generateOptions(colorCustomOption, bean.getPre_method());
                                // Removing the option itself keeps it out of its own child list.
                                // Removal uses equals, so an equal generated option is dropped
                                // too.
                                generatedOptions.remove(colorCustomOption);
                                List mergedColorPool = colorCustomOption.getColorOptionsChilds();
                                // Existing children are kept and the generated ones are appended
                                // after them. A null child list counts as empty.
                                if (mergedColorPool == null) {
                                    mergedColorPool = new ArrayList<>();
                                }
                                mergedColorPool.addAll(generatedOptions);
                                colorCustomOption.setColorOptionsChilds(mergedColorPool);
                            }
                            // One item is added per color option, not per color, and it is
                            // labelled with its tag's name.
                            list.add(new IconPackItem(bean, iconAdapterTagLite.getName()));
                        }
                    }
                    // The header goes in only when there is at least one item, so an empty build
                    // posts an empty list rather than a lone header.
                    if (!list.isEmpty()) {
                        list.add(0, new IconPackHeader());
                    }
                    list.size();
                    // The result is posted through the manager's handler, not handed to the
                    // callback directly, so the callback runs on that handler's thread.
                    manager.mainHandler.post(new androidx.browser.trusted.d(20, callback, list));
                } catch (Exception exception) {
                    Log.e("IconPackManager", "Error building icon pack options", exception);
                    manager.notifyFailure(callback);
                }
            }
        }
    }
}
