package com.a13.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.a13.launcher.AppInfo;
import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * The app drawer: every installed app, from its list into its grid.
 */
public class AllAppsContainerView extends FrameLayout {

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
    }

    public void setApps(ArrayList<AppInfo> apps, View.OnClickListener iconClickListener) {
        mAppsCustomizePagedView.mIconClickListener = iconClickListener;
        mApps.setApps(apps);
        mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
    }
}
