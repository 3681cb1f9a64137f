/*
 * Holds the attribute id arrays for ripple views, where an attribute's position in its array is
 * the index its value is read at, so moving an entry changes which value that index returns.
 */
package attrs;

import com.launcher.android13.R;

/** The ripple attributes read by RippleClickListener, in index order (their ids ascend). */
public final class RippleStyleable {
    /**
     * Two entries: ripple_enable at index 0, ripple_style at index 1.
     */
    public static final int[] RIPPLE_VIEW = {R.attr.ripple_enable, R.attr.ripple_style};
    /**
     * 21 entries, from ripple_duration at index 0 to ripple_radius_bottom_left at index 20.
     */
    public static final int[] RIPPLE_DRAWABLE = {R.attr.ripple_duration, R.attr.ripple_color,
            R.attr.ripple_radius_bottom_right, R.attr.ripple_max_radius_bottom_right, R.attr.ripple_radius_top_right,
            R.attr.ripple_radius, R.attr.ripple_fade_duration, R.attr.ripple_exit_duration, R.attr.ripple_interpolator,
            R.attr.ripple_max_radius_top_left, R.attr.ripple_rebound_duration, R.attr.ripple_type,
            R.attr.ripple_rebound_interpolator, R.attr.ripple_max_radius, R.attr.ripple_max_radius_bottom_left,
            R.attr.ripple_mask_fade_duration, R.attr.ripple_mask_color, R.attr.ripple_alpha,
            R.attr.ripple_radius_top_left, R.attr.ripple_max_radius_top_right, R.attr.ripple_radius_bottom_left};
}
