/*
 * Holds one pager page view together with its data binding, which OptionsAdapter sets in
 * onCreateViewHolder and reads in onBindViewHolder.
 */
package app.aldabex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.IconDecLayoutItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public IconDecLayoutItemBinding binding;  // не очищается в recycle

    public BindingViewHolder(View view) {
        super(view);
    }

}
