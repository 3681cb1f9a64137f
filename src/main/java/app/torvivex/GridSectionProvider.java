/*
 * Supplies the grid section of the picker. createView inflates the section layout and queues a
 * non-reloading grid load on the repository's shared executor, handing the result to a callback
 * built around the description text and the tile view. isAvailable shows the section only when the
 * CountCallable result exceeds one and the grid provider is reachable.
 */
package app.torvivex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.customization.picker.grid.GridSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;
import com.a13.launcher.graphics.CountCallable;
import com.a13.launcher.widget.custom.ViewClickDispatcher;

import java.util.concurrent.ExecutionException;

import section.SectionController;
import section.SectionHost;

public final class GridSectionProvider implements SectionController {
    public final SectionHost viewFactory;
    public final OptionsRepository repository;

    public GridSectionProvider(OptionsRepository repository, SectionHost viewFactory) {
        this.repository = repository;
        this.viewFactory = viewFactory;
    }

    @Override
    public final SectionView createView(Context context) {
        GridSectionView sectionView = (GridSectionView) LayoutInflater.from(context).inflate(R.layout.grid_section_view, null);
        TextView textView = (TextView) sectionView.findViewById(R.id.grid_section_description);
        final View tile = sectionView.findViewById(R.id.grid_section_tile);

        com.android.billingclient.api.b callback = new com.android.billingclient.api.b(this, 4, textView, tile);
        // The load runs off the main thread, and IconSelectTask posts the result to the main
        // looper before the callback sees it.
        OptionsRepository.executor.submit(new IconSelectTask(repository, false, callback));
        sectionView.setOnClickListener(new ViewClickDispatcher(this, 7));
        return sectionView;
    }

    @Override
    public final boolean isAvailable(Context context) {
        int count = 0;
        try {
            // Blocks the caller until the single-thread executor reaches this task, so it also
            // waits for any load or apply queued ahead of it. Interruption or failure leaves count
            // at 0, which hides the section.
            count = (Integer) OptionsRepository.executor.submit(new CountCallable(repository, 1)).get();
        } catch (InterruptedException | ExecutionException e) {
            // Treated as no options available
        }
        return count > 1 && repository.dataSource.optionsProvider.isAvailable();
    }

    @Override
    public final void onTransitionOut() {}

    @Override
    public final void onSaveInstanceState(Bundle bundle) {}

    @Override
    public final void release() {}
}
