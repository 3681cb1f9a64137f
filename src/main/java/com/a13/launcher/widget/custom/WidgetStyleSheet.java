/*
 * Builds a bottom sheet that holds a vertical list of style rows and a progress view. Subclasses
 * supply the row count through count() and fill each row through bindRow. The progress and adapter
 * fields are set in onCreateView, before any row is bound, so bindRow and click handlers can use
 * them.
 */
package com.a13.launcher.widget.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.launcher.android13.R;

/** A widget's style sheet: a row for each style, and a progress view for styles that take a while. */
public abstract class WidgetStyleSheet extends BottomSheetDialogFragment {
    /**
     * The sheet's progress view, left for subclasses and their click handlers to show or hide.
     */
    View progress;
    /**
     * Set when the view is created; subclasses pass it to click handlers so those can refresh the
     * rows.
     */
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sheet = inflater.inflate(R.layout.widget_style_sheet, container, false);
        progress = sheet.findViewById(R.id.style_progress);
        RecyclerView list = sheet.findViewById(R.id.style_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.widget_style_item, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View row = holder.itemView;
                // Hands the row's preview and name views to the subclass for this position.
                bindRow(row, row.findViewById(R.id.style_preview), row.findViewById(R.id.style_name), position);
            }

            @Override
            public int getItemCount() {
                // count() is asked on every call, so a subclass's count change shows up on the
                // next refresh.
                return count();
            }
        });
        return sheet;
    }

    abstract int count();

    abstract void bindRow(View row, ImageView preview, TextView name, int position);
}
