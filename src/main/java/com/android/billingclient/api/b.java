// The app's class under the Play Billing library's shortened name b (no registry serves that
// library): the app's shrinker merged the billing flow's parameter builder (product parameters in
// b; g() gives the flow's parameters) and some of the app's own callbacks into this name, built
// with an owner, a kind and two values.
package com.android.billingclient.api;

import android.view.View;
import android.widget.TextView;

import com.android.customization.model.color.ColorBundle;
import com.android.customization.model.color.ColorOptionLoader;
import com.android.customization.model.grid.GridOption;
import com.launcher.android13.R;

import java.util.List;

import app.torvivex.GridOptionFilter;
import app.torvivex.GridSectionProvider;

import callback.ApplyCallback;

import options.OptionsCallback;

public final class b implements OptionsCallback, ApplyCallback {
    public int a;
    public Object b;
    public Object c;
    public Object d_3;

    public b(Object owner, int kind, Object first, Object second) {
        d_3 = owner;
        a = kind;
        b = first;
        c = second;
    }

    public b g() {
        return this;
    }

    /**
     * Kind 4 (owner: the grid section; first: its description; second: its tile) shows the current
     * grid's title, or the error and no tile.
     */
    @Override
    public void onOptionsLoaded(List options) {
        GridOption current = (GridOption) options.stream().filter(new GridOptionFilter((GridSectionProvider) d_3))
                .findFirst().orElse(options.get(0));
        ((TextView) b).setText(current.title);
    }

    /** Kind 1 (owner: the colour option loader; first: the bundle applied; second: the one before). */
    @Override
    public void onSuccess() {
        ((ColorOptionLoader) d_3).selectedOption = (ColorBundle) b;
    }

    @Override
    public void onError(Throwable error) {
        if (a == 1) {
            ((ColorOptionLoader) d_3).selectedOption = (ColorBundle) c;
            return;
        }
        ((TextView) b).setText(R.string.grid_options_error);
        ((View) c).setVisibility(View.GONE);
    }
}
