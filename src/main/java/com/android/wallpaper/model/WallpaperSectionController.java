/*
 * Builds and drives the wallpaper section of a customization screen: a home card with wallpaper
 * and workspace surfaces, and a lock card with a wallpaper surface and lock-screen overlay.
 * createSectionView inflates the layout, wires each surface to its SheetController or workspace
 * callback, fades the cards in and registers the controller as a lifecycle observer. On each
 * resume the wallpaper fetcher is asked for current wallpapers, and bindPreview loads their
 * thumbnails and click handlers into the matching card. Colour updates reach the ColorViewModel
 * and the static WallpaperColorWrap fields through setHomeColors and setLockColors.
 * onOffsetChanged animates the home card's width as the app bar moves, and release tears down
 * previewers, the receiver and the observer.
 */
package com.android.wallpaper.model;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.a_2;
import androidx.annotation.MainThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.billing.CompositeAdapter;

import com.a13.launcher.widget.custom.ActionClickListener;
import com.android.wallpaper.module.BaseInjector;
import com.android.wallpaper.module.Injector;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.android.wallpaper.widget.LockScreenPreviewer;
import com.bumptech.glide.manager.u;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ironsource.wy;
import com.launcher.android13.R;

import device.DeviceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import motion.ExpandAnimatorListener;

import picker.BindingModel;
import picker.CardFadeListener;
import picker.CollapseUpdateListener;
import app.picker.ColorState;
import picker.ColorStateCallable;
import app.picker.ColorViewModel;
import picker.ExpandUpdateListener;
import app.picker.PendingViewModel;
import picker.PickerFactory;
import picker.PreviewClickListener;
import picker.SectionController;
import picker.WallpaperFactory;

import preview.ActivityLauncher;
import preview.SheetController;

import sources.ImageSources;

import app.thumbnail.BitmapCache;
import app.thumbnail.ThumbnailLoader;

import transition.CollapseAnimatorListener;

import workspace.WorkspaceSurfaceCallback;

public class WallpaperSectionController implements SectionController, LifecycleObserver, AppBarLayout.OnOffsetChangedListener {

    public final Activity activity;
    public CardView homeCard;
    public WallpaperInfo homeWallpaper;
    /**
     * Renders workspace content into homeWorkspaceSurface; it is added to that surface's holder
     * callbacks and cleaned up in release.
     */
    public WorkspaceSurfaceCallback homeWorkspaceController;
    public SurfaceView homeWorkspaceSurface;
    public SheetController homePreviewer;
    public ContentLoadingProgressBar homeSpinner;
    public ViewGroup homeWrap;
    public SurfaceView homeWallpaperSurface;
    public CardView lockCard;
    public WallpaperInfo lockWallpaper;
    public ViewGroup lockContainer;
    public SheetController lockPreviewer;
    public ContentLoadingProgressBar lockSpinner;
    public SurfaceView lockWallpaperSurface;
    /**
     * Fills lockContainer with the lock-screen overlay; it is nulled in release after its teardown
     * is queued.
     */
    public LockScreenPreviewer lockScreenPreviewer;

    public final PendingViewModel sectionModel;
    /**
     * While pendingInfo is null, setHomeColors stores the latest home colours in pendingColors;
     * once it is set, colour changes raise the section model's pending flag instead.
     */
    public WallpaperInfo pendingInfo;
    public WallpaperColorWrap pendingColors;

    public final ColorViewModel colorsModel;
    public final BindingModel bindingModel;
    /**
     * Null only when the controller was created without saved state, which onResume passes to the
     * fetcher as the first-launch flag.
     */
    public final Bundle savedState;
    public final LifecycleOwner lifecycleOwner;
    public final Context appContext;
    public final WallpaperFactory navigator;

    /**
     * onOffsetChanged starts no new expand animation while fadeInAnimator is non-null, and no new
     * collapse animation while fadeOutAnimator is non-null.
     */
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;

    public WallpaperSectionController(FragmentActivity activity, LifecycleOwner owner,
                                      PickerFactory pickerFactory, ColorViewModel colorViewModel, PendingViewModel pendingViewModel,
                                      WallpaperFactory wallpaperFactory, BindingModel permModel, Bundle bundle) {
        this.activity = activity;
        this.lifecycleOwner = owner;
        this.appContext = this.activity.getApplicationContext();
        this.colorsModel = colorViewModel;
        this.sectionModel = pendingViewModel;
        this.navigator = wallpaperFactory;
        this.bindingModel = permModel;
        this.savedState = bundle;
    }

    // Calls setUseAlpha() on the given object through reflection.
    public static void setUseAlphaReflectively(Object obj) {
        try {
            // getMethod finds only public methods, inherited ones included, so an object without a
            // public no-argument setUseAlpha fails here and the checked exception is rethrown
            // unchecked.
            Method m = obj.getClass().getMethod("setUseAlpha");
            m.setAccessible(true);
            m.invoke(obj);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Applies one visibility constant, such as View.GONE, to all four preview layers; each is
     * null-checked because the fields are only assigned once createSectionView has run.
     */
    public static void setSurfacesVisibility(WallpaperSectionController controller, int i) {
        if (controller.homeWallpaperSurface != null) {
            controller.homeWallpaperSurface.setVisibility(i);
        }
        if (controller.lockWallpaperSurface != null) {
            controller.lockWallpaperSurface.setVisibility(i);
        }

        if (controller.homeWorkspaceSurface != null) {
            controller.homeWorkspaceSurface.setVisibility(i);
        }
        View v = controller.lockContainer;
        if (v != null) {
            v.setVisibility(i);
        }
    }

    @Override
    public final SectionView createSectionView(Context context) {
        // Inflated with no parent, so the returned view is not yet attached to any hierarchy.
        WallpaperSectionView view = (WallpaperSectionView) LayoutInflater.from(context).inflate(R.layout.wallpaper_section_view, null);

        this.homeCard = view.findViewById(R.id.home_preview);
        this.homeWrap = this.homeCard.findViewById(R.id.wallpaper_wrap_view);
        this.homeCard.setContentDescription(this.appContext.getString(R.string.wallpaper_preview_card_content_description));

        this.homeWorkspaceSurface = this.homeCard.findViewById(R.id.workspace_surface);
        this.homeSpinner = this.homeCard.findViewById(R.id.wallpaper_preview_spinner);
        this.homeWorkspaceController = new WorkspaceSurfaceCallback(this.homeWorkspaceSurface, this.appContext);

        this.homeWallpaperSurface = this.homeCard.findViewById(R.id.wallpaper_surface);

        // Fallback colour state built from the theme's colorSecondary and no wallpaper colours.
        Integer color = ActivityLauncher.getColorAttr(this.activity, android.R.attr.colorSecondary);
        ColorState colorState = new ColorState(null, color);

        Future future;
        // When hasPreviewColors is true the future is already complete; otherwise it is an
        // unstarted FutureTask, whose get blocks until something runs it. The home and lock
        // SheetControllers share this same future.
        if (DeviceUtils.hasPreviewColors()) {
            future = CompletableFuture.completedFuture(colorState);
        } else {
            ColorStateCallable task = new ColorStateCallable(colorState);
            future = new FutureTask(task);
        }

        this.homePreviewer = new SheetController(this.activity, this.homeCard, this.homeWallpaperSurface, future, new a_2(this, 6));

        this.lockCard = view.findViewById(R.id.lock_preview);
        this.lockCard.setContentDescription(this.appContext.getString(R.string.lockscreen_wallpaper_preview_card_content_description));

        this.lockSpinner = this.lockCard.findViewById(R.id.wallpaper_preview_spinner);
        // The lock card reuses the card layout but hides its workspace surface, so only the home
        // card shows workspace content.
        this.lockCard.findViewById(R.id.workspace_surface).setVisibility(View.GONE);

        this.lockWallpaperSurface = this.lockCard.findViewById(R.id.wallpaper_surface);
        this.lockPreviewer = new SheetController(this.activity, this.lockCard, this.lockWallpaperSurface, future, new androidx.activity.result.b(this, 13));

        this.lockContainer = this.lockCard.findViewById(R.id.lock_screen_preview_container);
        // INVISIBLE keeps the container laid out while hidden, unlike GONE.
        this.lockContainer.setVisibility(View.INVISIBLE);

        this.lockScreenPreviewer = new LockScreenPreviewer(this.lifecycleOwner.getLifecycle(), context, this.lockContainer);

        // Only the home card starts visible; the lock card and the permission notice start hidden.
        view.findViewById(R.id.home_preview).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lock_preview).setVisibility(View.GONE);
        view.findViewById(R.id.permission_needed).setVisibility(View.GONE);

        // The platform's short animation time in milliseconds, which fadeInCard uses as the card
        // fade length and as the spinner's delay.
        int res = this.appContext.getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.fadeInCard(this.homeCard, this.homeSpinner, res);
        this.fadeInCard(this.lockCard, this.lockSpinner, res);

        // Once registered, ON_RESUME events reach onResume, which fetches wallpapers; release
        // removes the observer again.
        this.lifecycleOwner.getLifecycle().addObserver(this);

        // Holder callbacks let each SheetController and the workspace callback react as their
        // surfaces are created, changed and destroyed.
        this.homeWallpaperSurface.getHolder().addCallback(this.homePreviewer);
        // Media-overlay z-order places a SurfaceView above the window's ordinary surfaces; it is
        // applied to each of the three surfaces only on devices where needsMediaOverlay is true.
        if (DeviceUtils.needsMediaOverlay()) {
            this.homeWallpaperSurface.setZOrderMediaOverlay(true);
        }
        this.lockWallpaperSurface.getHolder().addCallback(this.lockPreviewer);
        if (DeviceUtils.needsMediaOverlay()) {
            this.lockWallpaperSurface.setZOrderMediaOverlay(true);
        }
        if (DeviceUtils.needsMediaOverlay()) {
            this.homeWorkspaceSurface.setZOrderMediaOverlay(true);
        }
        this.homeWorkspaceSurface.getHolder().addCallback(this.homeWorkspaceController);

        Button btn = view.findViewById(R.id.wallpaper_picker_entry);

        int colorPrimary = ActivityLauncher.getColorAttr(context, R.attr.colorPrimary);

        btn.setTextColor(colorPrimary);
        btn.setCompoundDrawableTintList(ColorStateList.valueOf(colorPrimary));
        btn.setOnClickListener(new ActionClickListener(this, 5));

        // Pending-data changes are delivered only while lifecycleOwner is at least started, as
        // LiveData observers are.
        this.sectionModel.getPendingData().observe(this.lifecycleOwner, new com.android.customization.model.color.SectionObserver(this, 1));
        return view;
    }

    @Override
    public final boolean isAvailable(Context context) {
        // The section is offered on every device; the context is not consulted.
        return true;
    }

    @Override
    public final void release() {
        // The lock previewer stops observing the lifecycle first; if it holds a connection, its
        // teardown is submitted to LockScreenPreviewer's executor rather than run on this thread.
        LockScreenPreviewer previewer = this.lockScreenPreviewer;
        if (previewer != null) {
            previewer.lifecycle.removeObserver(previewer);
            if (previewer.connection != null) {
                androidx.constraintlayout.helper.widget.a_2 releaseTask = new androidx.constraintlayout.helper.widget.a_2(previewer, 18);
                LockScreenPreviewer.executor.submit(releaseTask);
            }
            // Nulling the field makes a repeated release skip this block.
            this.lockScreenPreviewer = null;
        }
        SheetController homeSheet = this.homePreviewer;
        if (homeSheet != null) {
            homeSheet.release();
        }
        SheetController lockSheet = this.lockPreviewer;
        if (lockSheet != null) {
            lockSheet.release();
        }
        WorkspaceSurfaceCallback workspaceController = this.homeWorkspaceController;
        if (workspaceController != null) {
            u receiver = workspaceController.receiver;
            if (receiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; the exception is caught and printed so the rest of the cleanup still
                // runs.
                try {
                    workspaceController.surfaceView.getContext().unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.homeWorkspaceController.cleanUp();
        }
        // Removing the observer stops later lifecycle events from triggering fetches on this
        // controller.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void fadeOutContent() {
        // Only alpha changes; visibility is left as it was, unlike setSurfacesVisibility.
        // setUseAlpha is invoked on each SurfaceView before its alpha is set.
        if (this.homeWallpaperSurface != null) {
            setUseAlphaReflectively(this.homeWallpaperSurface);
            this.homeWallpaperSurface.setAlpha(0.0f);
        }
        if (this.lockWallpaperSurface != null) {
            setUseAlphaReflectively(this.lockWallpaperSurface);
            this.lockWallpaperSurface.setAlpha(0.0f);
        }
        if (this.homeWorkspaceSurface != null) {
            setUseAlphaReflectively(this.homeWorkspaceSurface);
            this.homeWorkspaceSurface.setAlpha(0.0f);
        }
        View v = this.lockContainer;
        if (v != null) {
            v.setAlpha(0.0f);
        }
    }

    /**
     * True until the activity starts finishing or is destroyed; bindPreview checks it so late
     * callbacks do not touch a dead activity.
     */
    public final boolean isActivityAlive() {
        Activity activity = this.activity;
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public final void loadPreview(WallpaperInfo wallpaper, SheetController previewer) {
        ImageView imageView = previewer.previewImage;

        // The light preview is wrapped in a BitmapCache tied to the application context.
        ThumbnailLoader loader = new BitmapCache(this.appContext, wallpaper.getLightPreview(this.appContext));

        // Loads only into an empty ImageView, so a preview already on screen is not reloaded;
        // colorSecondary is given to the loader alongside the previewer.
        if (imageView != null && imageView.getDrawable() == null) {
            loader.loadForActivity(
                    this.activity,
                    imageView,
                    ActivityLauncher.getColorAttr(this.activity, android.R.attr.colorSecondary),
                    previewer
            );
        }
    }

    public final void setHomeColors(WallpaperColorWrap colors) {
        ColorViewModel model = this.colorsModel;
        // Colours equal to the current value are ignored, so observers of the view model never see
        // a repeated value.
        if (colors.equals(model.getWallpaperColors().getValue()))
            return;

        model.getWallpaperColors().setValue(colors);
        // On API 28 and later with platform colours present, the static homeColors is rebuilt from
        // those colours; otherwise the given wrap itself is stored.
        WallpaperColorWrap.homeColors = Build.VERSION.SDK_INT >= 28 && colors.wallpaperColors != null
                ? WallpaperColorWrap.fromWallpaperColors(colors.wallpaperColors) : colors;
        // With no pending wallpaper the colours are kept for later in pendingColors; with one, the
        // pending flag is set to true instead.
        if (this.pendingInfo == null) {
            this.pendingColors = WallpaperColorWrap.homeColors;
        } else {
            this.sectionModel.getPendingData().setValue(Boolean.TRUE);
        }
    }

    public final void setLockColors(WallpaperColorWrap wallWrap) {
        ColorViewModel model = this.colorsModel;
        // colorState holds a MutableLiveData whose value is the lock colours, so it is unwrapped
        // twice before comparing; equal colours return early.
        if (wallWrap.equals(
                ((MutableLiveData)
                model.colorState.getValue())
                .getValue()))
            return;

        ((MutableLiveData) model.colorState.getValue())
                .setValue(wallWrap);
        // The lock previewer receives the colours before any conversion, while the static
        // lockColors may get the converted form below.
        LockScreenPreviewer lck = this.lockScreenPreviewer;
        if (lck != null)
            lck.updateColors(wallWrap);
        // Conversion happens only where convertsLockColors is true and platform colours exist;
        // otherwise lockColors keeps the wrap as given.
        if (DeviceUtils.convertsLockColors() && wallWrap.wallpaperColors != null) {
            wallWrap = WallpaperColorWrap.fromWallpaperColors(wallWrap.wallpaperColors);
        }
        WallpaperColorWrap.lockColors = wallWrap;
    }

    public final void fadeInCard(CardView card, ContentLoadingProgressBar spinner, int durationMillis) {
        // The card fades from 0 to 1 over durationMillis; the spinner fades over twice that after
        // waiting durationMillis. With 150 ms, the card fades from 0 to 150 ms and the spinner
        // from 150 to 450 ms.
        card.setAlpha(0.0f);
        ViewPropertyAnimator viewPropertyAnimator = card.animate();
        viewPropertyAnimator.alpha(1.0f).setDuration((long) durationMillis).setListener(new CardFadeListener(this));
        spinner.animate().alpha(1.0f).setDuration((long) (durationMillis * 2)).setStartDelay((long) durationMillis).withStartAction(new androidx.activity.h_2(spinner, 18)).start();
        // Runs at once, before the delayed spinner animation begins.
        spinner.setVisibility(View.VISIBLE);
    }

    public final void bindPreview(WallpaperInfo home, boolean isHome) {
        // A null wallpaper or a dead activity returns before any view is touched.
        if (home == null) return;
        if (!this.isActivityAlive()) return;

        CompositeAdapter src = ImageSources.getInstance().getCompositeAdapter(this.appContext);
        // isHome picks the home or lock previewer here and the matching card below.
        SheetController target = isHome ? this.homePreviewer : this.lockPreviewer;
        this.loadPreview(home, target);

        if (isHome && home instanceof LiveWallpaperInfo) {
            this.isActivityAlive();
        }
        CardView cardView = isHome ? this.homeCard : this.lockCard;
        // The click listener gets the wallpaper, the card choice and the composite adapter fetched
        // above.
        cardView.setOnClickListener(new PreviewClickListener(this, home, isHome, src));
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        View toolbarLayout = (CollapsingToolbarLayout) appBarLayout.getChildAt(0);
        View view = toolbarLayout.findViewById(R.id.fake_action_bar);
        if (view == null)
            return;
        // The fake action bar's top edge within the toolbar, used as the default scroll threshold.
        int top = toolbarLayout.getHeight() - view.getPaddingTop() - view.getHeight();
        // When theme_icon_color_no_actionbar is true the threshold is a fixed 20 pixels instead.
        int threshold = this.appContext.getResources()
                .getBoolean(R.bool.theme_icon_color_no_actionbar) ? 20 : top;
        // Scrolled at least as far as the threshold counts as collapsed, and the card expands; an
        // offset of exactly 0, with the bar fully open, collapses it; offsets in between do
        // nothing.
        if (verticalOffset <= -threshold) {
            if (this.homeCard == null) return;

            int width = this.homeCard.getMeasuredWidth();
            // A width of 0 means the card has not been measured yet, so nothing is animated.
            if (width == 0) return;
            float ratio = WallpaperSectionView.widthRatio;
            float parentWidth = ((ViewGroup) this.homeCard.getParent()).getMeasuredWidth();
            // With ratio 0.5, a parent 1000 wide and a card 750 wide, diff is 250 and den is 0.5,
            // so the offset below is 250 / 500 = 0.5.
            float diff = width - (ratio * parentWidth);
            float den = 1.0f - ratio;

            // Current position of the card width between the ratio width (0) and the full parent width (1).
            float offset = diff / (den * parentWidth);

            // An offset within 0.0005 of 1 counts as already fully wide, since measured floats
            // rarely land exactly on 1.
            if (Math.abs(offset - 1.0f) < 0.0005f)
                return;

            if (this.fadeInAnimator != null)
                return;

            // Animates the width fraction from its current value to 1 over 200 ms; the update
            // listener turns each value back into a width using the ratio.
            ValueAnimator animator = ValueAnimator.ofFloat(offset, 1.0f);
            this.fadeInAnimator = animator;
            this.fadeInAnimator
                    .setDuration(200L)
                    .addUpdateListener(new ExpandUpdateListener(this, ratio));
            this.fadeInAnimator.addListener(new ExpandAnimatorListener(this, 1));
            this.fadeInAnimator.start();
        } else if (verticalOffset == 0) {
            if (this.homeCard == null) return;

            int width = this.homeCard.getMeasuredWidth();
            if (width == 0) return;
            float ratio = WallpaperSectionView.widthRatio;
            float parentWidth = ((ViewGroup) this.homeCard.getParent()).getMeasuredWidth();
            float diff = width - (ratio * parentWidth);
            float den = 1.0f - ratio;

            float offset = diff / (den * parentWidth);

            // Already at the narrow end, so there is nothing to collapse.
            if (offset == 0.0f) return;
            if (this.fadeOutAnimator != null) {
                return;
            }
            // Mirrors the expand branch, animating from the current fraction down to 0 over 200
            // ms.
            ValueAnimator animator = ValueAnimator.ofFloat(offset, 0.0f);

            animator.setDuration(200L)
                    .addUpdateListener(new CollapseUpdateListener(this, ratio));
            animator.addListener(new CollapseAnimatorListener(this, 2));
            animator.start();
            this.fadeOutAnimator = animator;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @MainThread
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @MainThread
    public void onResume() {
        // A null saved state is passed to the fetcher as true, marking a first launch.
        boolean firstLaunch = this.savedState == null;
        Injector imageSources = ImageSources.getInstance();

        BaseInjector imgModule = (BaseInjector) imageSources;
        // The fetch runs on every resume, so returning to the screen refreshes both previews.
        imgModule.getWallpaperFetcher(this.appContext).fetch(new wy(this, 2), firstLaunch);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @MainThread
    public void onStop() {

    }
}
