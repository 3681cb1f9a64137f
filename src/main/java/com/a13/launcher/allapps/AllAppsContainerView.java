package com.a13.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.a13.launcher.AppInfo;
import com.a13.launcher.LauncherModel;
import com.launcher.android13.R;

import java.util.ArrayList;

import app.click.ClickDispatcher;
import apps.AppInstallListener;

/**
 * The app drawer: every installed app, from its list into its grid.
 */
public class AllAppsContainerView extends FrameLayout implements AppInstallListener {

    public final AlphabeticalAppsList mApps = new AlphabeticalAppsList();
    public AppsCustomizePagedView mAppsCustomizePagedView;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAppsCustomizePagedView = findViewById(R.id.apps_customize_pane_content);
        mAppsCustomizePagedView.mApps = mApps;
        findViewById(R.id.all_apps_header).setOnClickListener(new ClickDispatcher(this, 1));
    }

    public void setApps(ArrayList<AppInfo> apps, View.OnClickListener iconClickListener) {
        mAppsCustomizePagedView.mIconClickListener = iconClickListener;
        mApps.setApps(apps);
        mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
    }

    /** A tap on the drawer's header scrolls its grid back to the first row. */
    public static void handleHeaderClick(AllAppsContainerView view) {
        ((View) view.mAppsCustomizePagedView.getParent()).scrollTo(0, 0);
    }

    /** An app was installed, changed or removed: the grid shows the apps read again. */
    @Override
    public void onAppInstallChange() {
        mApps.setApps(new LauncherModel(getContext()).loadAllApps(null));
        mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
    }
}
