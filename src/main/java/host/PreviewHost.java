/*
 * Builds the image wallpaper preview from the "wallpaper" argument, which onCreateView stores and
 * every later step reads. onViewCreated makes two pager pages, a full-size home image and a lock
 * page that stacks the same image under a clock frame drawn by LockScreenPreviewer, then wires the
 * bottom bar and ends by calling bindActions, which subclasses override to change the explore and
 * apply buttons. Choosing where to set the wallpaper reaches onOptionSelected, which loads the
 * bitmap off the main thread, writes the lock and/or home wallpaper, and posts success or the
 * error back to the UI thread.
 */
package host;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.window.embedding.MultiPurposeCallback;

import app.action.BottomAction;
import app.click.ClickDispatcher;
import app.launcher.util.CallbackDispatcher;
import app.thumbnail.ThumbnailLoader;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.android.wallpaper.module.BaseInjector;
import com.android.wallpaper.module.SetWallpaperCallback;
import com.android.wallpaper.module.WallpaperApplyTask;
import com.android.wallpaper.widget.BottomActionBar;
import com.android.wallpaper.widget.LockScreenPreviewer;
import com.android.wallpaper.widget.PreviewPager;
import com.launcher.android13.R;

import preview.PreviewActionHost;

/**
 * The image wallpaper preview page (argument "wallpaper"): a pager of the home and lock screen
 * previews, the wallpaper's explore action, and a bottom bar to go back, hide the UI, edit (which
 * hides the lock preview), page on, and set the wallpaper.
 */
public class PreviewHost extends preview.PreviewHost {
    /**
     * Draws the lock-screen clock into the frame stacked over the lock page's image.
     */
    public LockScreenPreviewer lockScreenPreviewer;
    public BottomActionBar bottomActionBar;
    public PreviewPager pager;
    /**
     * Flipped on each tap of the edit button; the button's selected state and onEditPanelToggled
     * both receive the new value.
     */
    public boolean editing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated and bindActions use wallpaperInfo without a null check, so the "wallpaper"
        // argument must be present.
        wallpaperInfo = requireArguments().getParcelable("wallpaper");
        return inflater.inflate(R.layout.wallpaper_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, Bundle savedInstanceState) {
        Context context = requireContext();
        ImageView home = new ImageView(context);
        ImageView lockImage = new ImageView(context);
        // The lock page is a FrameLayout so that the clock frame, added second, draws on top of
        // the wallpaper image.
        FrameLayout lock = new FrameLayout(context);
        FrameLayout clock = new FrameLayout(context);
        home.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lock.addView(lockImage);
        lock.addView(clock);
        // Both images load the same light preview cropped to fill, so the home and lock pages show
        // an identical background.
        for (ImageView image : new ImageView[]{home, lockImage}) {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            wallpaperInfo.getLightPreview(context).loadImage(requireActivity(), image, Color.LTGRAY);
        }
        // Bound to the view's lifecycle rather than the fragment's, so the previewer follows the
        // view when it is torn down and rebuilt.
        lockScreenPreviewer = new LockScreenPreviewer(getViewLifecycleOwner().getLifecycle(), context, clock);
        View[] pages = {home, lock};
        pager = root.findViewById(R.id.preview_pager);
        // The adapter pages over a fixed array of two views, so getCount is always 2 and each view
        // is its own page key, which is why isViewFromObject can compare identity.
        pager.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
                return view == page;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pagerView, int position) {
                // The same View instance is reused each time a page is instantiated; destroyItem
                // must detach it first, since adding a view that still has a parent throws
                // IllegalStateException.
                pagerView.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pagerView, int position, @NonNull Object page) {
                pagerView.removeView((View) page);
            }
        });
        pager.viewPager.setPageTransformer(false, new MultiPurposeCallback(pager, 0));
        uiPreviewState.uiView = root.findViewById(R.id.ui_preview);
        bottomActionBar = root.findViewById(R.id.bottom_actionbar);
        View edit = root.findViewById(R.id.action_edit);
        // The bar looks buttons up by BottomAction through this map, so each button must be
        // registered here before it can be found that way.
        bottomActionBar.actionMap.put(BottomAction.EDIT, edit);
        bottomActionBar.actionMap.put(BottomAction.APPLY, root.findViewById(R.id.action_apply));
        bottomActionBar.actionMap.put(BottomAction.DELETE, root.findViewById(R.id.action_delete));
        root.findViewById(R.id.action_back).setOnClickListener(new ClickDispatcher(requireActivity(), 10));
        root.findViewById(R.id.action_hide_ui).setOnClickListener(new ActionClickListener(this, 8));
        root.findViewById(R.id.action_next).setOnClickListener(new ViewClickDispatcher(pager, 12));
        edit.setOnClickListener(v -> {
            edit.setSelected(editing = !editing);
            // The tag passed depends on whether this page is the live-wallpaper subclass: 0 for
            // LockScreenHost, 8 otherwise.
            new MultiPurposeCallback(this, this instanceof LockScreenHost ? 0 : 8).onEditPanelToggled(editing);
        });
        // Called last, once every view and the pager exist; LockScreenHost replaces this method to
        // wire its own explore, delete and apply actions.
        bindActions(root);
    }

    /** The explore action opens the wallpaper's link; "Set wallpaper" asks where it goes. */
    public void bindActions(View root) {
        // A null URL hides the explore button, so the listener, which parses url, only runs when a
        // URL exists.
        String url = wallpaperInfo.getActionUrl(requireContext());
        PreviewActionHost explore = root.findViewById(R.id.preview_action);
        explore.setVisibility(url == null ? View.GONE : View.VISIBLE);
        explore.listener = () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        explore.setOnClickListener(new ActionClickListener(explore, 6));
        root.findViewById(R.id.action_apply).setOnClickListener(new ActionClickListener(this, 7));
    }

    /** Sets the wallpaper on the home screen (0), lock screen (1) or both (2), off the main thread. */
    @Override
    public void onOptionSelected(int option) {
        // The context and activity are taken here on the main thread, because requireContext and
        // requireActivity throw once the fragment is detached; the application context also
        // outlives the page during the background work.
        Context context = requireContext().getApplicationContext();
        Activity activity = requireActivity();
        SetWallpaperCallback callback = new CallbackDispatcher(new WallpaperApplyTask(this), 15);
        ThumbnailLoader.executor.execute(() -> {
            try {
                Bitmap bitmap = wallpaperInfo.getLightPreview(context).loadBitmap(context);
                // Option 0 fails this test and 1 fails the next one, so 0 writes only home, 1
                // writes only lock, and 2 passes both and writes lock first, then home.
                if (option != 0) {
                    // The null crop hint sets the whole bitmap, and true allows it to be backed
                    // up.
                    WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                }
                if (option != 1) {
                    ((BaseInjector) sources.ImageSources.getInstance()).getWallpaperPersister(context).setHomeWallpaper(bitmap,
                            wallpaperInfo.getTitles(context), wallpaperInfo.getActionLabel(), wallpaperInfo.getActionIcon(),
                            wallpaperInfo.getActionUrl(context), wallpaperInfo.getCollectionId(context));
                }
                activity.runOnUiThread(callback::onSuccess);
            } catch (Exception e) {
                // An exception from loading the bitmap or from either write lands here; a lock
                // write that already succeeded stays in place when the home write then fails.
                activity.runOnUiThread(() -> callback.onError(e));
            }
        });
    }
}
