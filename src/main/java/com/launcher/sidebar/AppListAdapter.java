/*
 * Queries the launcher activities through the PackageManager and wraps each one as an AppInfo. It
 * then posts one of two runnables to the list; each runnable gets the adapter's own apps list, the
 * loaded entries and the loading view. Rows show the app's title. A tap starts the app, or with
 * details set it opens the app's system details page.
 */
package com.launcher.sidebar;

import android.content.ComponentName;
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

/** The apps by label: a tap starts one, or with details opens its details (and storage). */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * load fills nothing here itself. The runnable it posts gets this same list, and binding reads
     * it, so it must hold only AppInfo objects.
     */
    private final ArrayList<Object> apps = new ArrayList<>();
    /**
     * Set once per adapter, and it decides both which runnable load posts and what a tap opens.
     */
    private final boolean details;

    public AppListAdapter(boolean details) {
        this.details = details;
    }

    /** Loads the apps off the main thread and hands them to list (IconPackLoadRunnable, or ActionRunnable with details). */
    public void load(RecyclerView list, View loadingView) {
        // The PackageManager is taken on the calling thread, before the loader runs.
        PackageManager pm = list.getContext().getPackageManager();
        f_2.n(() -> {
            ArrayList<Object> loaded = new ArrayList<>();
            // The MAIN/LAUNCHER query returns one entry for each launcher activity, so an app with
            // two launcher activities gives two rows.
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
                loaded.add(new AppInfo(new ComponentName(info.activityInfo.packageName, info.activityInfo.name), info.loadLabel(pm), null));
            }
            // View.post queues the runnable on the list's UI thread, where the adapter and the
            // views may be touched.
            list.post(details ? new ActionRunnable(apps, loaded, list, loadingView, 0) : new IconPackLoadRunnable(apps, loaded, list, loadingView, 0));
        }, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding is in pixels, not dp: 16 px on each side.
        view.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo app = (AppInfo) apps.get(position);
        ((TextView) holder.itemView).setText(app.title);
        // With details set, the URI has the form "package:" followed by the package name, which is
        // what the details settings page expects. Otherwise the app's own intent starts it.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(details ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.componentName.getPackageName())) : app.intent));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
