/*
 * Gathers many single-method callbacks used by launcher, wallpaper-picker, Material and
 * data-transport code into one class, where kind picks the branch in methods that have several and
 * target is cast to whatever that branch needs. Most methods are one-line forwards to target. The
 * methods with real logic react to a permission status by loading categories or reloading a sheet,
 * toggle a lock-screen preview while an edit panel is shown, decode picked images for a picture
 * effect, or start a square image crop. Both fields are final, so an instance always routes to the
 * same branch.
 */
package androidx.window.embedding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager.widget.ViewPager;
import androidx.window.extensions.core.util.function.Predicate;

import adapter.ListAdapter;

import app.callback.AppActionHandler;

import collection.CollectionUtils;

import com.a13.launcher.welcomeguide.LauncherLoadingTermsView;
import com.android.customization.picker.theme.ThemeColorCallback;
import com.android.wallpaper.module.CategoryManager;
import com.android.wallpaper.module.PermissionCallback;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.android.wallpaper.widget.LockScreenPreviewer;
import com.android.wallpaper.widget.PreviewPager;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.ironsource.bf;
import com.ironsource.j9_2;
import com.ironsource.sdk.controller.v;
import com.launcher.android13.R;
import com.launcher.editlib.EditInfoActivity;
import com.launcher.sidebar.view.RippleView;
import com.launcher.sidebar.view.SidebarCallback;
import com.liveeffectlib.PictureEffectSettingActivity;

import host.LauncherHost;
import host.LockScreenHost;
import host.PreviewHost;

import imaging.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.picker.WallpaperCategory;

import preview.ActionMode;
import preview.ColorCallback;

import sheet.SheetController;

import text.StringPathBuilder;

import app.thumbnail.BitmapCallback;

import app.util.NodeQueue;

/**
 * Shared callback; {@code kind} selects the behaviour and {@code target} is the object it acts on.
 */
public final class MultiPurposeCallback implements Predicate, SidebarCallback, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, j9_2.d, BitmapCallback, PermissionCallback, ViewPager.PageTransformer, ColorCallback, ActivityResultCallback {
    /**
     * Picks branches in onStatusChanged (10), onEditPanelToggled (8), execute (2) and
     * onActivityResult (15); any other value takes that method's default branch, and the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * Its required type differs by method and kind; a mismatch fails at the cast with
     * ClassCastException.
     */
    public final Object target;

    public MultiPurposeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.ironsource.j9_2.d
    public void a(bf message) {
        v.l((v) this.target, message);
    }

    @Override // com.android.wallpaper.module.PermissionCallback
    public void onStatusChanged(int status, String name) {
        Object owner = this.target;
        switch (this.kind) {
            case 10:
                LauncherHost launcherHost = (LauncherHost) owner;
                CategoryManager categoryManager = launcherHost.categoryManager;
                // Status 1 refetches categories with a handler carrying the host and name, status
                // 3 refetches for one matching category, and any other status refreshes the host.
                if (status == 1) {
                    categoryManager.fetchCategories(new AppActionHandler(4, launcherHost, name), true);
                    return;
                } else if (status != 3) {
                    launcherHost.refresh(true);
                    return;
                } else {
                    // Find the first refreshable category that matches the given name.
                    WallpaperCategory wallpaperCategory = null;
                    ArrayList categories = categoryManager.categories;
                    // If categories were never fetched, count is 0 and the loop is skipped, so no
                    // category is found and nothing is fetched.
                    int count = categoryManager.categoriesFetched ? categories.size() : 0;
                    for (int i = 0; i < count; i++) {
                        if (!categoryManager.categoriesFetched) {
                            throw new IllegalStateException("Categories are not available");
                        }
                        WallpaperCategory candidate = (WallpaperCategory) categories.get(i);
                        // The first category that is both refreshable and matches name is used;
                        // later matches are ignored.
                        if (candidate.isRefreshable() && candidate.matches(name)) {
                            wallpaperCategory = candidate;
                            break;
                        }
                    }
                    // If no category matched, the call ends without fetching.
                    if (wallpaperCategory != null) {
                        categoryManager.fetchCategories(new NodeQueue(launcherHost, wallpaperCategory), true);
                        return;
                    }
                    return;
                }
            default:
                SheetController sheetController = (SheetController) owner;
                // For any status but 3 the sheet reloads, but only while it is not released and
                // has content; status 3 does nothing.
                if (status != 3) {
                    if (!sheetController.released && sheetController.content != null) {
                        sheetController.reload(false);
                        return;
                    }
                    return;
                }
                sheetController.getClass();
                return;
        }
    }

    public void onEditPanelToggled(boolean shown) {
        Object owner = this.target;
        switch (this.kind) {
            case 8:
                PreviewHost previewHost = (PreviewHost) owner;
                LockScreenPreviewer lockScreenPreviewer = previewHost.lockScreenPreviewer;
                lockScreenPreviewer.getClass();
                // INVISIBLE rather than GONE keeps the preview's layout space while the edit
                // panel is shown.
                lockScreenPreviewer.previewContainer.setVisibility(shown ? View.INVISIBLE : View.VISIBLE);
                if (!shown) {
                    // When the panel closes, a TYPE_VIEW_FOCUSED event is sent from the Edit
                    // action. The action map must hold an entry for EDIT.
                    previewHost.bottomActionBar.actionMap.get(ActionMode.EDIT).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    return;
                }
                return;
            default:
                // Repeats kind 8's steps on a LockScreenHost, whose action map must likewise hold
                // an entry for EDIT.
                LockScreenHost lockScreenHost = (LockScreenHost) owner;
                LockScreenPreviewer lockScreenPreviewer2 = lockScreenHost.lockScreenPreviewer;
                lockScreenPreviewer2.getClass();
                lockScreenPreviewer2.previewContainer.setVisibility(shown ? View.INVISIBLE : View.VISIBLE);
                if (!shown) {
                    lockScreenHost.bottomActionBar.actionMap.get(ActionMode.EDIT).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    return;
                }
                return;
        }
    }

    /**
     * Forwards the loaded bitmap, null included, unchanged to the BitmapCallback in target.
     */
    @Override // app.thumbnail.BitmapCallback
    public void onBitmapLoaded(Bitmap bitmap) {
        ((BitmapCallback) this.target).onBitmapLoaded(bitmap);
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public boolean test(Object intent) {
        // Passes the rule in target and the intent to EmbeddingAdapter.c and returns its answer.
        return EmbeddingAdapter.c((ActivityRule) this.target, (Intent) intent);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Kind 2 loads client metrics; every other kind resets them, as the uploader does once they
        // are sent.
        switch (this.kind) {
            case 2:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            default:
                ((ClientHealthMetricsStore) this.target).resetClientMetrics();
                return null;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        Object owner = this.target;
        switch (this.kind) {
            case 15:
                List<Uri> list = (List) result;
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) owner;
                pictureEffectSettingActivity.getClass();
                // Only a list that CollectionUtils reports as non-empty is processed; otherwise
                // the activity is left as it was.
                if (CollectionUtils.isNotEmpty(list)) {
                    ListAdapter listAdapter = pictureEffectSettingActivity.pictureAdapter;
                    // The string built from selectedValue is compared with the adapter's, and
                    // notifyDataSetChanged runs only when they differ, so an unchanged selection
                    // causes no redraw.
                    String selected = StringPathBuilder.concatToString(new StringBuilder(), "", pictureEffectSettingActivity.selectedValue);
                    if (!TextUtils.equals(listAdapter.selectedValue, selected)) {
                        listAdapter.selectedValue = selected;
                        listAdapter.notifyDataSetChanged();
                    }
                    // Bitmaps from an earlier pick are cleared so the list holds only this result.
                    pictureEffectSettingActivity.bitmaps.clear();
                    for (Uri uri : list) {
                        Bitmap bitmap = null;
                        // Each Uri is opened read-only, and try-with-resources closes the
                        // descriptor. Any failure to open or decode is swallowed and leaves bitmap
                        // null, so that image is skipped and the rest still load.
                        try (ParcelFileDescriptor openFileDescriptor = pictureEffectSettingActivity.getContentResolver().openFileDescriptor(uri, "r")) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            bitmap = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor(), null, options);
                        } catch (Exception unused) {
                        }
                        if (bitmap != null) {
                            // The picture_disc effect type also rounds each scaled bitmap; every
                            // other type only scales it to bitmapSize.
                            if (TextUtils.equals(pictureEffectSettingActivity.effectType, "picture_disc")) {
                                pictureEffectSettingActivity.bitmaps.add(BitmapUtils.toRoundBitmap(BitmapUtils.scaleBitmap(bitmap, pictureEffectSettingActivity.bitmapSize)));
                            } else {
                                pictureEffectSettingActivity.bitmaps.add(BitmapUtils.scaleBitmap(bitmap, pictureEffectSettingActivity.bitmapSize));
                            }
                        }
                    }
                    // Effect and views update after the loop, even when no image decoded and
                    // bitmaps is empty.
                    pictureEffectSettingActivity.updateEffect();
                    pictureEffectSettingActivity.updateViews();
                    list.toString();
                    return;
                }
                return;
            default:
                Uri uri = (Uri) result;
                EditInfoActivity editInfoActivity = (EditInfoActivity) owner;
                editInfoActivity.getClass();
                // A null Uri, as when the picker is dismissed, does nothing.
                if (uri != null) {
                    uri.toString();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
                    String saveDir = EditInfoActivity.getSaveDir();
                    // The output path is saveDir + "/launcher_" + timestamp + ".png", so each crop
                    // gets a file name from the current time.
                    editInfoActivity.cropOutputPath = StringPathBuilder.newBuilder(saveDir, "/launcher_").append(simpleDateFormat.format(new Date())).append(".png").toString();
                    File file = new File(saveDir);
                    // The save directory is created if absent, so the output path has an existing
                    // parent.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Ask the system cropper for a square icon-sized image.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // The output is a square whose side is the app icon dimension in pixels, cut
                    // down from float to int; the 1:1 aspect matches it.
                    int dimension = (int) editInfoActivity.getResources().getDimension(R.dimen.app_icon_size);
                    intent.putExtra("outputX", dimension);
                    intent.putExtra("outputY", dimension);
                    intent.putExtra("scale", true);
                    intent.putExtra("outputFormat", "PNG");
                    intent.putExtra("return-data", true);
                    // Lets the cropper read the picked Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The picked Uri is stored on the activity before the crop is launched.
                    editInfoActivity.pickedUri = uri;
                    try {
                        // Request code 16 comes back with the crop's result. If starting the
                        // activity throws, for example because nothing handles the intent, the
                        // trace is printed and the pick is dropped.
                        editInfoActivity.startActivityForResult(intent, 16);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // com.launcher.sidebar.view.SidebarCallback
    public void onComplete(RippleView rippleView) {
        // When the ripple completes, opening quick settings is handed to LauncherLoadingTermsView
        // with target.
        LauncherLoadingTermsView.openQuickSettings((LauncherLoadingTermsView) this.target);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The accessibility command is answered by clicking the drag handle; performClick returns
        // whether a click listener ran.
        return ((BottomSheetDragHandleView) this.target).performClick();
    }

    /**
     * Draws the masked layout in target onto the given canvas.
     */
    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        ((MaskableFrameLayout) this.target).draw(canvas);
    }

    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public void transformPage(View view, float position) {
        // Padding and width come from the pager's own view, not from the page being moved.
        View pagerView = ((PreviewPager) this.target).viewPager;
        int paddingStart = pagerView.getPaddingStart();
        int width = pagerView.getWidth();
        int pageWidth = view.getWidth();
        // offset is the page's left edge in pixels relative to the current page; for example,
        // position 0.5 with a 400-pixel page gives 200, and -1 gives -400.
        int offset = (int) (position * pageWidth);
        // Pages lying wholly to the left (offset at or below -pageWidth) or starting at or beyond
        // the pager width are left alone; for example, with width 1080 an offset of 1080 returns
        // here.
        if (offset <= (-pageWidth) || offset >= width) {
            return;
        }
        if (offset <= paddingStart) {
            Math.abs(offset - paddingStart);
            Math.abs((-pageWidth) - paddingStart);
        } else {
            Math.abs(offset - paddingStart);
            Math.abs(width - paddingStart);
        }
    }

    /**
     * Whatever colors arrive, null included, are passed unchanged to the ThemeColorCallback in
     * target.
     */
    @Override // preview.ColorCallback
    public void onColorsLoaded(WallpaperColorWrap wallpaperColorWrap) {
        ((ThemeColorCallback) this.target).applyColors(wallpaperColorWrap);
    }
}
