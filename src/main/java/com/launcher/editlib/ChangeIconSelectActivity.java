/*
 * Builds its layout in code: a four-column grid with a progress bar centred above it. It reads the
 * applied theme's package, then hands a loader to f_2.n. The loader collects the pack's drawables
 * and posts an IconSelectTask back with runOnUiThread. A tapped icon is turned into a bitmap and
 * returned as the activity result.
 */
package com.launcher.editlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.torvivex.IconSelectTask;

import com.a13.launcher.theme.LauncherThemeUtil;

import common.ViewUtils;

import java.util.ArrayList;

/**
 * Lets the user pick an app's new icon from an icon pack (the applied icon theme): a grid of the
 * pack's icons, with a loading view until they are found. The chosen one goes back as "data".
 */
public class ChangeIconSelectActivity extends Activity {

    /** The request code this screen answers to. */
    public static int requestCode;

    /**
     * Its items start empty, so the grid shows nothing until the loaded icons reach it.
     */
    public IconAdapter adapter;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // Four icons fit in each row.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new IconAdapter();
        list.setAdapter(adapter);
        loadingView = new ProgressBar(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        // The progress bar is added after the list, so it draws above the list and sits centred in
        // the frame.
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
        String pack = LauncherThemeUtil.getThemePackageName(this, false);
        com.bumptech.glide.f_2.n(() -> {
            // The adapter casts each element to Drawable when binding, so this list may hold only
            // Drawables.
            ArrayList icons = new LauncherThemeUtil(this, pack).getDrawables();
            // The third argument is false when the pack yields no icons.
            runOnUiThread(new IconSelectTask(this, icons, !icons.isEmpty()));
        }, null);
    }

    /** The icons found in the pack, as drawables. */
    public static final class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList items = new ArrayList();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            Drawable icon = (Drawable) items.get(position);
            view.setImageDrawable(icon);
            // Positions count from 0, so the first icon is described as "Icon 1".
            view.setContentDescription("Icon " + (position + 1));
            view.setOnClickListener(v -> {
                // The cast holds because onCreateViewHolder builds each ImageView from the
                // parent's context, which here is this activity.
                Activity activity = (Activity) v.getContext();
                // EditInfoActivity's onActivityResult reads this extra back as a Bitmap under
                // "data" and shows it as the new icon.
                activity.setResult(RESULT_OK, new Intent().putExtra("data", ViewUtils.drawableToBitmap(icon, activity)));
                activity.finish();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
