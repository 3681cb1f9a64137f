package listener;

import android.view.View;
import android.widget.ImageView;

import app.picker.RecommendSectionController;
import app.picker.ThumbnailLoadCallback;
import app.picker.WallpaperCardAdapter;
import app.thumbnail.BitmapSource;

import com.android.wallpaper.model.NetworkWallpaperInfo;

/**
 * The app's click listener for the item at index, chosen by kind; kind 1 is a tap on a
 * recommended wallpaper card (target is the card adapter, holder the card's view holder), which
 * shows that wallpaper on the wallpaper section's home card.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final int kind;
    public final Object holder;

    public IndexedClickListener(int index, Object target, int kind, Object holder) {
        this.index = index;
        this.target = target;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        RecommendSectionController owner = ((WallpaperCardAdapter) target).owner;
        if (owner.wallpaperSection.homePreviewer == null || owner.wallpaperSection.homePreviewer.previewImage == null) {
            return;
        }
        ImageView image = owner.wallpaperSection.homePreviewer.previewImage;
        NetworkWallpaperInfo wallpaper = (NetworkWallpaperInfo) owner.wallpapers.get(index);
        int placeholder = preview.ActivityLauncher.getColorAttr(owner.context, android.R.attr.colorSecondary);
        ((BitmapSource) wallpaper.getLightPreview(owner.context))
                .loadThumbnail(owner.context, image, placeholder, new ThumbnailLoadCallback(owner, wallpaper, image));
    }
}
