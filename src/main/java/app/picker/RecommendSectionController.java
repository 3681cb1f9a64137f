package app.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.thumbnail.LoadListener;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.List;

import util.DeviceUtils;

import picker.WallpaperFactory;

/**
 * The picker's strip of recommended wallpapers: cards with bundled thumbnails; a tapped card's
 * wallpaper, loaded from the server that the setting recommend_wallpaper_url names, is shown on
 * the wallpaper section's home card and its colours become the theme's.
 */
public final class RecommendSectionController implements section.SectionController {
    /**
     * Addresses of the recommended wallpapers; the first is the one that the home card shows while
     * a live wallpaper is set.
     */
    public static final List networkUrls = new ArrayList();
    private static final int[] THUMBNAILS = {R.drawable.theme_preview_android_wp_samsung_large,
            R.drawable.theme_preview_android_wp_samsung_1_large, R.drawable.theme_preview_android_wp_samsung_2_large,
            R.drawable.theme_preview_android_wp_samsung_3_large};

    /** The wallpaper whose colours the theme follows. */
    public static final class Selection {
        public WallpaperInfo currentWallpaper;
    }

    public final FragmentActivity context;
    public final LifecycleOwner lifecycleOwner;
    public final ColorViewModel colorViewModel;
    public final PendingViewModel pendingViewModel;
    public final WallpaperFactory navigator;
    public final WallpaperSectionController wallpaperSection;
    public final ArrayList wallpapers = new ArrayList();
    public final ArrayList thumbnailResIds = new ArrayList();
    public final Selection selection = new Selection();
    public final RecyclerView.Adapter adapter;
    public final LoadListener loadListener;
    public Context hostContext;
    public View cardList;

    public RecommendSectionController(FragmentActivity activity, LifecycleOwner lifecycleOwner, ColorViewModel colorViewModel,
                                      PendingViewModel pendingViewModel, WallpaperFactory navigator,
                                      WallpaperSectionController wallpaperSection) {
        this.context = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.colorViewModel = colorViewModel;
        this.pendingViewModel = pendingViewModel;
        this.navigator = navigator;
        this.wallpaperSection = wallpaperSection;
        // Each card's full image is on the server that the setting names, under its thumbnail's name.
        String server = DeviceUtils.getPrefs(activity).getString("recommend_wallpaper_url",
                activity.getString(R.string.recommend_wallpaper_url));
        networkUrls.clear();
        for (int thumbnail : THUMBNAILS) {
            thumbnailResIds.add(thumbnail);
            String url = server + activity.getResources().getResourceEntryName(thumbnail) + ".png";
            networkUrls.add(url);
            wallpapers.add(new NetworkWallpaperInfo(Uri.parse(url)));
        }
        this.adapter = new WallpaperCardAdapter(this);
        // A shown recommendation has loaded like the home card's own preview: its spinner goes.
        this.loadListener = () -> {
            if (wallpaperSection.homePreviewer != null) {
                wallpaperSection.homePreviewer.onSuc();
            }
        };
    }

    @Override
    public SectionView createView(Context context) {
        hostContext = context;
        SectionView view = (SectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_recommend_section_view, null);
        RecyclerView list = view.findViewById(R.id.internal_wallpaper_rv);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new SpacingDecoration(this));
        list.setAdapter(adapter);
        cardList = list;
        return view;
    }

    @Override
    public boolean isAvailable(Context context) {
        return !wallpapers.isEmpty();
    }

    @Override
    public void onTransitionOut() {
        // The cards stay as they are while the picker shows another page.
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Nothing to restore: the strip is rebuilt from its lists.
    }

    @Override
    public void release() {
        // The strip holds nothing beyond its views.
    }
}
