/*
 * Exercises the customization picker under Robolectric with native graphics. It covers the launch
 * path through two forwarding activities, the wallpaper section's home card, the recommended strip
 * and the parcelable wallpaper models. openPicker builds the activity, keeps its first section as
 * the wallpaper section and settles background work; shown and homeShows read the bitmap the home
 * preview card displays, looking past a fade. The static bitmap cache and saved home colours are
 * cleared before each test, and the picker is finished and settled after each one. waitFor covers
 * results that arrive from other threads.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.RecommendSectionController;
import app.thumbnail.BitmapCache;

import com.a13.launcher.HostApps;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.LegacyPartnerWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.PartnerWallpaperInfo;
import com.android.wallpaper.model.SystemStaticWallpaperInfo;
import com.android.wallpaper.model.WallpaperSectionController;
import com.android.wallpaper.module.WallpaperModuleImpl;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.launcher.android13.R;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import settings.SettingsFragment;
import util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizationPickerTest {
    /**
     * Kept so a test can pause and resume the same picker, which makes the wallpaper section
     * reload.
     */
    private ActivityController<CustomizationPickerActivity> controller;
    private CustomizationPickerActivity picker;
    /**
     * The picker's first section, cast on the assumption that the wallpaper section always comes
     * first.
     */
    private WallpaperSectionController section;

    /**
     * Both are static, so without clearing them a bitmap or colours loaded by an earlier test
     * could satisfy the next test's checks before anything is loaded.
     */
    @Before
    public void clearCaches() {
        BitmapCache.bitmaps.evictAll();
        WallpaperColorWrap.homeColors = null;
    }

    @After
    public void closePicker() throws Exception {
        if (picker != null) {
            picker.finish();
        }
        // Its threads finish before the next test's app starts (a late query would find no app).
        HostApps.settle();
    }

    private void openPicker(Intent intent) throws Exception {
        // setup runs the activity through create, start and resume before the fields are read.
        controller = Robolectric.buildActivity(CustomizationPickerActivity.class, intent).setup();
        picker = controller.get();
        section = (WallpaperSectionController) picker.sections.get(0);
        HostApps.surfaces(picker.getWindow().getDecorView());
        HostApps.settle();
    }

    /**
     * Each round advances the main looper's clock by 50 ms and sleeps 10 ms of real time for
     * background threads. After 500 rounds, about 5 seconds real and 25 seconds of looper time, it
     * stops, and the final assert fails if the condition is still false.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The bitmap that an image shows, or fades into. */
    private static Bitmap shown(ImageView image) {
        Drawable drawable = image.getDrawable();
        // During a fade, a transition drawable holds the old picture at layer 0 and the new one at
        // layer 1. Layer 1 is read so the test sees the picture being faded in.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // Returns null for any other drawable, including none, so callers can poll until a bitmap
        // appears.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Whether the home card shows (or fades into) a picture whose corner is of the colour. */
    private boolean homeShows(int color) {
        Bitmap home = shown(section.homePreviewer.previewImage);
        // Reads a single pixel near the corner, which is enough for the solid bitmaps these tests
        // set.
        return home != null && home.getPixel(1, 1) == color;
    }

    /**
     * A single-colour bitmap, so any pixel read back tells which wallpaper is showing.
     */
    private static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void theTrampolineOpensThePickerWithItsSections() throws Exception {
        // The image-source module must already be the wallpaper module before any picker activity
        // is built.
        assertTrue(injection.ImageSources.moduleProvider instanceof WallpaperModuleImpl);
        // The first activity forwards to a pass-through activity and finishes itself. The
        // pass-through then starts the picker, carrying the "from" extra, here "home", unchanged.
        TrampolinePickerActivity trampoline = Robolectric.buildActivity(TrampolinePickerActivity.class,
                new Intent().putExtra("from", "home")).setup().get();
        Intent passThrough = shadowOf(trampoline).getNextStartedActivity();
        assertTrue(trampoline.isFinishing());
        PassThroughCustomizationPickerActivity next = Robolectric.buildActivity(PassThroughCustomizationPickerActivity.class,
                passThrough).setup().get();
        Intent open = shadowOf(next).getNextStartedActivity();
        assertEquals(CustomizationPickerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("home", open.getStringExtra("from"));

        openPicker(open);
        ViewGroup list = picker.findViewById(R.id.section_container);
        // Collects the simple class name of each section view in display order.
        String[] shown = new String[list.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = list.getChildAt(i).getClass().getSimpleName();
        }
        // Only the first four sections are checked, so further sections may follow.
        assertEquals(Arrays.asList("WallpaperSectionView", "WallpaperRecommendSectionView", "OptionSectionView",
                "DarkModeSectionView"), Arrays.asList(shown).subList(0, 4));
    }

    @Test
    public void theHomeCardShowsTheBuiltInWallpaperUnderTheLaunchersIcons() throws Exception {
        openPicker(new Intent());

        // With no wallpaper set, the home card shows the current built-in wallpaper.
        assertTrue(section.homeWallpaper instanceof CurrentWallpaperInfoVN);
        // The built-in wallpaper, cropped to the screen's shape.
        Bitmap home = shown(section.homePreviewer.previewImage);
        Point screen = com.android.wallpaper.module.ScreenSizeCalculator.getInstance().getScreenSize(picker.getWindowManager().getDefaultDisplay());
        // The aspect ratio is within 0.02 of the screen's, and the height is below the built-in
        // drawable's. Together these show the picture was cropped to the screen rather than shown
        // whole.
        assertEquals((float) screen.x / screen.y, (float) home.getWidth() / home.getHeight(), 0.02f);
        assertTrue(home.getHeight() < WallpaperManager.getInstance(picker).getBuiltInDrawable().getIntrinsicHeight());
        ViewGroup workspace = section.homeCard.findViewById(R.id.theme_preview_workspace);
        // The first child of the workspace preview is a text view reading Setting.
        assertEquals("Setting", ((android.widget.TextView) workspace.getChildAt(0)).getText().toString());

        // Collapsing the bar widens the home card to the whole row; expanding it narrows it back.
        int narrow = section.homeCard.getWidth();
        AppBarLayout bar = picker.findViewById(R.id.app_bar);
        // The second argument turns off animation, so one settle is enough for the card to take
        // its new width.
        bar.setExpanded(false, false);
        HostApps.settle();
        // Collapsed, the card is as wide as its parent; expanding restores the width recorded
        // before.
        assertEquals(((View) section.homeCard.getParent()).getWidth(), section.homeCard.getWidth());
        bar.setExpanded(true, false);
        HostApps.settle();
        assertEquals(narrow, section.homeCard.getWidth());
    }

    @Test
    public void aSetWallpaperIsShownAndItsColoursGoToTheTheme() throws Exception {
        // A 300 by 600 solid bitmap is set before the picker opens, so the section loads it on its
        // first start.
        Bitmap set = solid(Color.rgb(200, 40, 40), 300, 600);
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(set);
        openPicker(new Intent());

        // The colours are published through the model's live value, so the test waits until it is
        // non-null.
        waitFor(() -> section.colorsModel.getWallpaperColors().getValue() != null);
        WallpaperColorWrap colors = (WallpaperColorWrap) section.colorsModel.getWallpaperColors().getValue();
        // The section's colours must equal what the platform extracts from the same bitmap. The
        // same object must also be stored in the static homeColors cleared before each test.
        assertEquals(WallpaperColors.fromBitmap(set).getMainColors(), colors.colors);
        assertEquals(colors, WallpaperColorWrap.homeColors);
        assertEquals(Color.rgb(200, 40, 40), shown(section.homePreviewer.previewImage).getPixel(1, 1));
    }

    @Test
    public void aWallpaperSetMeanwhileShowsWhenThePickerResumes() throws Exception {
        openPicker(new Intent());
        waitFor(() -> shown(section.homePreviewer.previewImage) != null);
        // Set while the picker is already open. The pause and resume that follow make the section
        // reload, and the poll waits for the new colour at the corner.
        WallpaperManager.getInstance(picker).setBitmap(solid(Color.rgb(30, 160, 60), 300, 600));
        controller.pause().resume();
        HostApps.settle();
        waitFor(() -> homeShows(Color.rgb(30, 160, 60)));
    }

    @Test
    public void theWallpaperButtonAndACardTapOpenTheirPages() throws Exception {
        openPicker(new Intent());

        // A tap on the home card starts the preview activity. The wallpaper button instead puts
        // the settings fragment in the content container.
        section.homeCard.performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        picker.findViewById(R.id.wallpaper_picker_entry).performClick();
        HostApps.settle();
        assertTrue(picker.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SettingsFragment);
    }

    @Test
    public void aRecommendedCardShowsItsWallpaperAndReThemes() throws Exception {
        // A local HTTP server serves test resources. Its port goes into the recommended-wallpaper
        // URL preference before the picker opens, so the strip loads from it. The server is
        // stopped in finally even when an assert fails.
        HttpServer server = HostApps.serveResources();
        try {
            DeviceUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("recommend_wallpaper_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/wp/recommend/").commit();
            openPicker(new Intent());
            RecommendSectionController strip = (RecommendSectionController) picker.sections.get(1);
            RecyclerView cards = picker.findViewById(R.id.internal_wallpaper_rv);
            // Four recommended cards are listed, and the third, at position 2, is tapped.
            assertEquals(4, cards.getAdapter().getItemCount());

            cards.findViewHolderForAdapterPosition(2).itemView.performClick();
            waitFor(() -> strip.selection.currentWallpaper != null);
            // The card's URI is the configured base URL with the resource file name appended.
            assertEquals(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort()
                    + "/wp/recommend/theme_preview_android_wp_samsung_2_large.png"), ((NetworkWallpaperInfo) strip.wallpapers.get(2)).uri);
            // The home preview shows the downloaded picture, and that picture's colour becomes the
            // first wallpaper colour handed to the strip's colour model. The strip's pending data
            // is also set to true.
            assertEquals(Color.rgb(0x30, 0x50, 0xC0), ((BitmapDrawable) section.homePreviewer.previewImage.getDrawable()).getBitmap().getPixel(1, 1));
            assertEquals(Color.valueOf(Color.rgb(0x30, 0x50, 0xC0)), ((WallpaperColorWrap) strip.colorViewModel.getWallpaperColors().getValue()).colors.get(0));
            assertEquals(Boolean.TRUE, strip.pendingViewModel.getPendingData().getValue());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aLiveWallpaperIsTheFirstRecommendedOneElseShowsItsThumbnailThroughGlide() throws Exception {
        // Builds a live wallpaper description by hand. A service info in this package is created,
        // then a parcel holds the thumbnail resource, nulls and zeros for the other fields, and
        // the service info. WallpaperInfo's creator reads these fields back in the same order.
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.launcher.android13";
        service.serviceInfo.name = "com.example.LiveService";
        service.serviceInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null);
        parcel.writeInt(R.drawable.theme_preview_android_wp_samsung_1_large);
        for (int i = 0; i < 6; i++) {
            parcel.writeInt(0);
        }
        parcel.writeString(null);
        parcel.writeInt(0);
        parcel.writeInt(0);
        service.writeToParcel(parcel, 0);
        // Rewound so the creator reads from the first field.
        parcel.setDataPosition(0);
        // The shadow's static field is set directly, so the wallpaper manager reports this live
        // wallpaper as current.
        ReflectionHelpers.setStaticField(ShadowWallpaperManager.class, "wallpaperInfo",
                android.app.WallpaperInfo.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        openPicker(new Intent());
        // With a live wallpaper current, the home card shows the first recommended network URL.
        assertEquals(RecommendSectionController.networkUrls.get(0), ((NetworkWallpaperInfo) section.homeWallpaper).uri.toString());
        // With no recommendations, the live wallpaper's own thumbnail shows.
        RecommendSectionController.networkUrls.clear();
        controller.pause().resume();
        HostApps.settle();
        // The expected colour is read from the thumbnail resource itself, so the poll matches
        // whatever that drawable looks like.
        Bitmap thumbnail = ((BitmapDrawable) picker.getDrawable(R.drawable.theme_preview_android_wp_samsung_1_large)).getBitmap();
        waitFor(() -> homeShows(thumbnail.getPixel(1, 1)));
    }

    /**
     * Each model is written to a parcel, read back through its creator, and then has its fields
     * compared.
     */
    @Test
    public void wallpaperModelsReadBackWhatTheyWrote() {
        CurrentWallpaperInfoVN current = new CurrentWallpaperInfoVN(Arrays.asList("By me"), "http://a", 3, 4, "c", 2);
        current = roundTrip(current, CurrentWallpaperInfoVN.CREATOR);
        assertEquals(Arrays.asList("By me"), current.attributions);
        assertEquals("http://a", current.actionUrl);
        assertEquals(3, current.actionLabelRes);
        assertEquals(2, current.wallpaperFlag);

        PartnerWallpaperInfo partner = new PartnerWallpaperInfo();
        partner.lightResId = 7;
        partner.darkResId = 8;
        // A colour wrap set on the partner model must come back equal after the round trip, so
        // every one of its four values is written and read.
        partner.colors.colors = new WallpaperColorWrap(Color.RED, Color.BLUE, -123456, 2);
        partner = roundTrip(partner, PartnerWallpaperInfo.CREATOR);
        assertEquals(7, partner.lightResId);
        assertEquals(8, partner.darkResId);
        assertEquals(new WallpaperColorWrap(Color.RED, Color.BLUE, -123456, 2), partner.colors.colors);

        NetworkWallpaperInfo network = roundTrip(new NetworkWallpaperInfo(Uri.parse("http://b")), NetworkWallpaperInfo.CREATOR);
        assertEquals(Uri.parse("http://b"), network.uri);

        // This model is built from a parcel. emptyInfo supplies the base fields it reads first, so
        // only the two names set afterwards are checked.
        LegacyPartnerWallpaperInfo legacy = new LegacyPartnerWallpaperInfo(emptyInfo());
        legacy.packageName = "com.partner";
        legacy.resName = "wallpaper_1";
        legacy = roundTrip(legacy, LegacyPartnerWallpaperInfo.CREATOR);
        assertEquals("com.partner", legacy.packageName);
        assertEquals("wallpaper_1", legacy.resName);

        // The system model's creator reads the base fields first. Writing at dataSize appends
        // three strings after emptyInfo's content, and the parcel is rewound before reading.
        Parcel parcel = emptyInfo();
        parcel.setDataPosition(parcel.dataSize());
        parcel.writeString("android");
        parcel.writeString("default_wallpaper");
        parcel.writeString("on_device");
        parcel.setDataPosition(0);
        SystemStaticWallpaperInfo system = roundTrip(SystemStaticWallpaperInfo.CREATOR.createFromParcel(parcel), SystemStaticWallpaperInfo.CREATOR);
        assertEquals("default_wallpaper", system.resName);
        assertEquals("on_device", system.collectionId);

        WallpaperColorWrap colors = new WallpaperColorWrap(Color.GREEN, -123456, -123456, 1);
        Parcel wrapped = Parcel.obtain();
        colors.writeToParcel(wrapped, 0);
        wrapped.setDataPosition(0);
        // The wrap's own write output, read through a separately built creator, must give an equal
        // object.
        assertEquals(colors, new app.aldabex.ParcelCreator(9).createFromParcel(wrapped));
    }

    /** A parcel holding a wallpaper model's own fields with no colours. */
    private static Parcel emptyInfo() {
        // Writes a null parcelable and a zero, then rewinds so the parcel can go straight to a
        // constructor or creator.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Writes the model, rewinds and reads it through the creator, then recycles the parcel. A
     * model whose write and read disagree on field order fails the field checks.
     */
    private static <T extends Parcelable> T roundTrip(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }
}
