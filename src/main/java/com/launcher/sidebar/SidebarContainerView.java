/*
 * After inflation it wires the battery view's click and gives the tools and apps lists their
 * adapters. While the view is attached, a receiver listens for sidebar updates, system dialogs
 * closing and eye-protection changes. Each attach also reloads the apps. close hides the whole
 * sidebar through the parent SlidingMenu, so the view must sit directly inside one.
 */
package com.launcher.sidebar;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gardelia.preview.ActionClickListener;
import app.gardelia.preview.ActionReceiver;

import com.a13.launcher.slidingmenu.lib.SlidingMenu;
import com.launcher.android13.R;

import java.util.Arrays;

import sidebar.SidebarItemHolder;

/** The sliding sidebar: battery usage, its tools (itemHolder) and the apps. */
public class SidebarContainerView extends FrameLayout {
    public SidebarItemHolder itemHolder;
    private final ActionReceiver receiver = new ActionReceiver(this, 1);
    /**
     * Made with false, so tapping a row starts the app instead of opening its details.
     */
    private final AppListAdapter apps = new AppListAdapter(false);

    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.sidebar_battery).setOnClickListener(new ActionClickListener(this, 1));
        // show takes a RecyclerView.Adapter, so the tool holder is itself the adapter of the tools
        // list.
        itemHolder = new SidebarItemHolder(getContext(), Arrays.asList(SidebarItemHolder.TOOLS));
        show(R.id.sidebar_tools, itemHolder);
        show(R.id.sidebar_apps, apps);
    }

    /**
     * Both lists scroll vertically, each with its own LinearLayoutManager.
     */
    private void show(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // TimePickerClickListener sends "action_update_tools_view_eye_protection" after a new time
        // is stored. CLOSE_SYSTEM_DIALOGS comes from the system.
        IntentFilter filter = new IntentFilter("action_update_sidebar");
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction("action_update_tools_view_eye_protection");
        // The receiver is registered as exported so the system's CLOSE_SYSTEM_DIALOGS broadcast
        // can reach it.
        getContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        // The apps are loaded again on every attach, not only the first time.
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This undoes the registration made in onAttachedToWindow, so the two calls must stay
        // paired.
        getContext().unregisterReceiver(receiver);
    }

    /** Loads the apps again. */
    public void refresh() {
        // Each call starts a new query and post through AppListAdapter.load.
        apps.load(findViewById(R.id.sidebar_apps), findViewById(R.id.sidebar_apps_loading));
    }

    /** Hides the sliding menu that holds the sidebar. */
    public void close() {
        ((SlidingMenu) getParent()).showContent(true);
    }
}
