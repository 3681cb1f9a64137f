package androidx.databinding;

import android.view.View;

import com.a13.launcher.databinding.WallpaperSelectItemLayoutBinding;
import com.a13.launcher.databinding.WallpaperSelectLayoutBinding;
import com.launcher.android13.R;

import databinding.IconDecLayoutItemBinding;

/**
 * The app's data-binding layouts and their binding classes (written by hand, as the binding
 * compiler would generate them).
 */
public class DataBinderMapperImpl {

    public static Object getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.wallpaper_select_layout) {
            return new WallpaperSelectLayoutBinding(root);
        } else if (layoutId == R.layout.wallpaper_select_item_layout) {
            return new WallpaperSelectItemLayoutBinding(root);
        } else if (layoutId == R.layout.icon_dec_layout_item) {
            return new IconDecLayoutItemBinding(root);
        }
        return null;
    }
}
