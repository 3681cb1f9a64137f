package com.launcher.sidebar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.AppInfo;
import com.a13.launcher.widget.custom.ActionRunnable;
import com.a13.launcher.widget.custom.IconPackLoadRunnable;
import com.bumptech.glide.f_2;

import java.util.ArrayList;

/** A list of apps by label: a tap starts the app, or opens its details (storage) when details is set. */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Object> apps;
    private final boolean details;

    public AppListAdapter(ArrayList<Object> apps, boolean details) {
        this.apps = apps;
        this.details = details;
    }

    /** Loads the launchable apps off the main thread, then hands them to the list (kind 0 of either runnable). */
    public static void load(RecyclerView list, ArrayList<Object> apps, View loadingView, int runnable) {
        PackageManager pm = list.getContext().getPackageManager();
        f_2.n(() -> {
            ArrayList<Object> loaded = new ArrayList<>();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
                loaded.add(new AppInfo(new ComponentName(info.activityInfo.packageName, info.activityInfo.name), info.loadLabel(pm), null));
            }
            list.post(runnable == 0 ? new IconPackLoadRunnable(apps, loaded, list, loadingView, 0)
                    : new ActionRunnable(apps, loaded, list, loadingView, 0));
        }, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo app = (AppInfo) apps.get(position);
        ((TextView) holder.itemView).setText(app.title);
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            context.startActivity(details ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + app.componentName.getPackageName())) : app.intent);
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
