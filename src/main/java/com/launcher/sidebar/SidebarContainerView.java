package com.launcher.sidebar;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gardelia.preview.ActionClickListener;
import app.gardelia.preview.ActionReceiver;

import com.a13.launcher.slidingmenu.lib.SlidingMenu;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.Arrays;

import sidebar.SidebarItemHolder;

/** The sliding sidebar: battery usage, its tools (itemHolder) and the apps. */
public class SidebarContainerView extends FrameLayout {
    public SidebarItemHolder itemHolder;
    private final ActionReceiver receiver = new ActionReceiver(this, 1);
    private final ArrayList<Object> apps = new ArrayList<>();
    private RecyclerView appsView;

    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.sidebar_battery).setOnClickListener(new ActionClickListener(this, 1));
        itemHolder = new SidebarItemHolder(getContext(), new ArrayList<>(Arrays.asList(SidebarItemHolder.TOOLS)));
        RecyclerView tools = findViewById(R.id.sidebar_tools);
        tools.setLayoutManager(new LinearLayoutManager(getContext()));
        tools.setAdapter(itemHolder);
        appsView = findViewById(R.id.sidebar_apps);
        appsView.setLayoutManager(new LinearLayoutManager(getContext()));
        appsView.setAdapter(new AppListAdapter(apps, false));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("action_update_sidebar");
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction("action_update_tools_view_eye_protection");
        getContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }

    /** Loads the apps again; the list shows them once loaded. */
    public void refresh() {
        AppListAdapter.load(appsView, apps, findViewById(R.id.sidebar_apps_loading), 0);
    }

    /** Hides the sliding menu that holds the sidebar. */
    public void close() {
        ((SlidingMenu) getParent()).showContent(true);
    }
}
