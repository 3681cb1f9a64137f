/*
 * Handles a loaded recommended-wallpaper thumbnail by making that wallpaper the owner's current
 * selection. When the image's colors differ from the cached ones, it publishes them. The colors
 * taken from the drawable go to the color view model, and the shared home colors use the
 * system-derived colors when those exist. A true value on the pending view model then signals the
 * change.
 */
package app.picker;

import android.app.WallpaperColors;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.thumbnail.LoadListener;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

import device.DeviceUtils;

public final class ThumbnailLoadCallback implements LoadListener {
    public final RecommendSectionController owner;
    public final WallpaperInfo wallpaper;
    public final ImageView imageView;

    public ThumbnailLoadCallback(RecommendSectionController owner, NetworkWallpaperInfo wallpaper, ImageView imageView) {
        this.owner = owner;
        this.wallpaper = wallpaper;
        this.imageView = imageView;
    }

    @Override
    public final void onSuc() {
        RecommendSectionController owner = this.owner;
        // The owner's own listener runs first, before the selection or any colors change.
        owner.loadListener.onSuc();
        owner.selection.currentWallpaper = wallpaper;

        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {

            //获取当前显示的壁纸的颜色
            WallpaperColorWrap colorWrap = WallpaperColorWrap.fromDrawable(drawable);

            Object cached = owner.colorViewModel.getWallpaperColors().getValue();
            // Equal colors leave every holder untouched, so observers are not notified for an
            // unchanged wallpaper.
            if (!colorWrap.equals(cached)) {
                //保存缓存并更新颜色
                owner.colorViewModel.getWallpaperColors().setValue(colorWrap);
                if (DeviceUtils.supportsWallpaperColors()) {
                    WallpaperColors systemColors = colorWrap.wallpaperColors;
                    if (systemColors != null) {
                        colorWrap = WallpaperColorWrap.fromWallpaperColors(systemColors);
                    }
                }
                WallpaperColorWrap.homeColors = colorWrap;

                //通知颜色状态的改变
                owner.pendingViewModel.getPendingData().setValue(true);
            }
        }

    }

}
