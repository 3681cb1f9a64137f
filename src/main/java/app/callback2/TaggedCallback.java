/*
 * One class serves many unrelated callback interfaces: each instance wraps a single delegate in
 * callbackImpl, and each interface method casts that delegate to the type it expects. An instance
 * therefore works only for the methods that match the delegate it was built with. The constructor
 * chosen fixes the delegate. One constructor builds it from the tag: a map, a four-byte buffer, a
 * time-slot list or a pooling queue. Another takes any delegate with a tag, and a third holds the
 * system user service. Methods shared by several roles, namely onSuccess, onError and toString,
 * branch on tag, while getInstance publishes one process-wide instance and setProducts swaps the
 * delegate after validating its input.
 */
package app.callback2;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.UserManager;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.profileinstaller.c_2;

import com.a13.launcher.allapps.AllAppsContainerView;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.r_2;
import com.android.customization.model.color.ColorSectionBase;
import com.android.customization.model.color.PreviewRefreshTask;
import com.android.wallpaper.module.IndexInputListener;
import com.bumptech.glide.manager.n;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.launcher.android13.R;
import com.launcher.theme.store.livewallpaper.LiveWallpaperTabView;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

import utils.NetworkUtil;

import helpers.CollectionUtils;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import app.picker.CategoryListener;
import app.picker.LoadState;
import app.picker.StateViewModel;
import app.picker.WallpaperCategory;

import host.LauncherHost;
import settings.SettingsFragment;

import loader.LoadListener;

import network.CallEventListener;
import network.CallEventListenerFactory;
import network.NetworkCall;

import effects.EffectListener;

import callbacks.ItemCallback;

import download.DownloadCallback;
import download.ProgressListener;

import sources.ImageSources;

import prefs.PreviewPreferences;

import app.aldabex.IconDecoratorSection;

import themesection.ThemeSection;

import app.livewallpaper.WallpaperAdapter;

import app.livewallpaper.WallpaperListListener;

import images.ImageCallback;

import themes.ApplyCallback;

import selection.SelectionListener;

import policy.DefaultPolicy;

import timing.TimeSlot;

import apps.AppInstallListener;
import apps.AppInstallObserver;

import pool.PooledObject;

import tasks.Task;

import store.WallpaperStore;

public class TaggedCallback implements ActivityResultCallback, ApplyCallback, n, AudienceNetworkActivityApi, EffectListener,
        SelectionListener, ImageCallback, IndexInputListener, CategoryListener, LoadListener, CallEventListenerFactory, DownloadCallback,
        WallpaperListListener, ItemCallback, ProgressListener {

    /**
     * Volatile so that a thread reading instance outside the lock sees a fully built object,
     * including its callbackImpl, as the double-checked pattern in getInstance requires.
     */
    public static volatile TaggedCallback instance;

    /**
     * Double-checked locking: the unlocked null test skips the monitor once the instance exists,
     * and the second test inside the lock stops two racing threads from each building one. The
     * SparseArray is assigned before the object is published to instance, so no caller sees a null
     * delegate.
     */
    public static TaggedCallback getInstance() {
        if (instance == null) {
            synchronized (TaggedCallback.class) {
                if (instance == null) {
                    TaggedCallback callback = new TaggedCallback(0, false);
                    callback.callbackImpl = new SparseArray<>();
                    instance = callback;
                }
            }
        }
        return instance;
    }

    /**
     * Picks the delegate from the tag alone. Tag 11 gets an empty HashMap, 13 gets the four-byte
     * buffer that updateDigest reuses, 14 gets a one-slot schedule list, and every other tag gets
     * an ArrayDeque that acquire and release use as a pool. Each case returns right after
     * assigning, so no branch falls through and overwrites another's delegate.
     */
    public TaggedCallback(int tag) {
        this.tag = tag;
        switch (tag) {
            case 11:
                callbackImpl = new HashMap<>();
                return;
            case 13:
                callbackImpl = ByteBuffer.allocate(4);
                return;
            case 14:
                {
                    // Seed the list with one default slot.
                    LinkedList<TimeSlot> slots = new LinkedList<>();
                    callbackImpl = slots;
                    // The slot spans 0 to 600000 under a fresh default policy and goes in at index
                    // 0 of the empty list, so it is the first and only entry.
                    DefaultPolicy defaultPolicy = new DefaultPolicy();
                    TimeSlot slot = new TimeSlot();
                    slot.start = 0L;
                    slot.end = 600000L;
                    slot.policy = defaultPolicy;
                    slots.add(0, slot);
                    return;
                }
            default:
                callbackImpl = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Wraps an arbitrary delegate. The tag must agree with the delegate's type, because onSuccess,
     * onError and toString choose their cast by tag.
     */
    public TaggedCallback(Object delegate, int tag) {
        this.tag = tag;
        callbackImpl = delegate;
    }

    /**
     * The boolean is never read and only separates this overload; callbackImpl stays null until
     * the caller assigns it, as getInstance does.
     */
    public TaggedCallback(int tag, boolean unused) {
        this.tag = tag;
    }

    // Selects which role this instance plays for the shared callback methods.
    public final int tag;
    /**
     * A method whose cast does not match this object throws ClassCastException, and a null
     * delegate fails with NullPointerException on first member access.
     */
    public Object callbackImpl;

    private final void ignoreError(Throwable logE) {
    }

    private final void ignoreWarning(Throwable logW) {
    }

    private final void ignoreFailure(Throwable logE) {
    }

    /**
     * Forwards the progress value to the preview activity's progress button.
     */
    @Override
    public void onWeatherFinish(int progress) {
        ((PreviewActivity) callbackImpl).progressButton.setProgress("", progress);
    }

    /**
     * "user" is the system service name for UserManager; the tag is fixed at 17 rather than passed
     * in.
     */
    public TaggedCallback(Context context) {
        this.tag = 17;
        callbackImpl = (UserManager) context.getSystemService("user");
    }

    @Override
    public void setVideoList(ArrayList videoList) {
        // The list is stored on the activity before the task is posted, so the task, built with
        // this instance and kind 7, finds it when it runs on the UI thread.
        VideoSelectorActivity activity = (VideoSelectorActivity)callbackImpl;
        activity.videos = videoList;
        activity.runOnUiThread(new Task(this, 7));
    }

    @Override
    public void back(String pkg) {
        // The package name is not read. Every registered listener is notified in order, and each
        // must be an AllAppsContainerView, or the cast throws partway through and later listeners
        // go unnotified.
        AppInstallObserver observer =(AppInstallObserver)callbackImpl;
        for (AppInstallListener allAppsView : (ArrayList<AppInstallListener>) observer.listeners) {
            ((AllAppsContainerView) allAppsView).onAppInstallChange();
        }
    }

    @Override
    public void showError() {
        // Re-enables the button and resets it to state 0 before showing the long toast, so the
        // user can press it again.
        PreviewActivity previewActivity = (PreviewActivity) callbackImpl;
        previewActivity.progressButton.setClickable(true);
        previewActivity.progressButton.setState(0);
        Toast.makeText(previewActivity, "error", Toast.LENGTH_LONG).show();
    }

    @Override
    public CallEventListener create(NetworkCall call) {
        // Ignores the call and hands back the same delegate listener every time.
        return (CallEventListener)callbackImpl;
    }

    @Override
    public void updateDigest(byte[] stringBytes, Object headerValue, MessageDigest messageDigest) {
        // With a null header value the digest is left untouched, stringBytes included. Otherwise
        // the key bytes go in first, then the int as four big-endian bytes; for example 258 adds
        // 00 00 01 02.
        Integer tag = (Integer) headerValue;
        if (tag != null) {
            messageDigest.update(stringBytes);
            ByteBuffer buffer = (ByteBuffer) callbackImpl;
            synchronized(buffer) {
                // putInt advances the position by four, so without this rewind a second call would
                // overflow the four-byte buffer. The lock stops concurrent callers from
                // interleaving rewind, write and read on the shared buffer.
                buffer.position(0);
                messageDigest.update(
                        buffer.putInt(tag.intValue()).array());
            }
        }
    }

    @Override
    public void dump(String str, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Hands the dump arguments unchanged to the activity's static helper.
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) callbackImpl;
        AudienceNetworkActivity.access$1201(audienceNetworkActivity, str, fd, writer, args);
    }

    @Override
    public void applyWallpaperList(ArrayList wallpaperList) {
        // The list argument is not read; the files are looked up again from the item's type and
        // name. The boolean from P picks the route: when true the preview gets null and the
        // download listener gets the list, and when false the preview gets the list and the
        // listener gets null.
        PreviewActivity w= (PreviewActivity) callbackImpl;
        w.progressButton.setClickable(true);
        w.progressButton.setState(3);
        Context context= w;
        ArrayList wallpapers = com.bumptech.glide.e.h(w, w.wallpaperItem.type,
                w.wallpaperItem.name);
        boolean downloaded = com.bumptech.glide.e.P(wallpapers);
        w.previewView.setImages(downloaded ? null : wallpapers);
        if (w.downloadListener != null) {
            w.downloadListener.onFilesReady(downloaded ? wallpapers : null);
        }
        w.showLoading(false);
        // After loading is hidden, the item is marked downloaded and given its preview path. It
        // then goes to d, and to c only when the store already holds an entry with its name.
        w.wallpaperItem.downloaded = true;
        w.wallpaperItem.previewPath = com.bumptech.glide.e.I(context, w.wallpaperItem.name);
        com.bumptech.glide.e.d(context, w.wallpaperItem);
        if (WallpaperStore.contains(context, w.wallpaperItem.name)) {
            com.bumptech.glide.e.c(context, w.wallpaperItem);
        }
    }

    @Override
    public void finish(int resultCode) {
        // The result code is not used; the activity's own finish path runs through its static
        // helper.
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) callbackImpl;
        AudienceNetworkActivity.access$601(audienceNetworkActivity);
    }

    @Override
    public void refreshAdapter() {
        // footerShown guards the removal, and it is cleared afterwards so a repeated call leaves
        // the list alone. The getClass call on listener throws NullPointerException when that
        // field is null.
        LauncherHost launcherHost= (LauncherHost) callbackImpl;
        SettingsFragment settingsFragment=launcherHost.getSettingsFragment();
        if (settingsFragment != null) {
            // Drop the trailing item once it has been shown.
            if (settingsFragment.footerShown) {
                settingsFragment.items.remove(settingsFragment.items.size() - 1);
                settingsFragment.adapter.notifyItemRemoved(settingsFragment.adapter.getItemCount() - 1);
                settingsFragment.footerShown = false;
            }
            settingsFragment.listener.getClass();
        }
    }

    @Override
    public boolean setIndexFromString(String index) {
        // A non-numeric string returns false before any activity state changes. Otherwise this
        // always returns true.
        int effectIndex;
        try {
            effectIndex = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return false;
        }
        // The parsed index is stored before both refresh calls, so each reads the new value.
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity)callbackImpl;
        pictureEffectSettingActivity.effectIndex = effectIndex;
        pictureEffectSettingActivity.updateEffect();
        pictureEffectSettingActivity.updateViews();
        return true;
    }

    @Override
    public void setWallpaperList(ArrayList wallpaperList) {
        // The field holds the same list object as the argument, so the shuffle also reorders the
        // caller's list, and it runs only when isNotEmpty passes.
        LiveWallpaperTabView liveWallpaperTabView=(LiveWallpaperTabView) callbackImpl;
        liveWallpaperTabView.wallpapers = wallpaperList;
        if (CollectionUtils.isNotEmpty(wallpaperList)) {
            Collections.shuffle(liveWallpaperTabView.wallpapers);
        }
        WallpaperAdapter adapter = liveWallpaperTabView.adapter;
        // The adapter is built once, on the first delivery, and attached to the recycler view.
        // Later deliveries only swap its items and refresh, keeping the thumbnail sizes from that
        // first build.
        if (adapter == null) {
            Context context = liveWallpaperTabView.getContext();
            ArrayList wallpapers = liveWallpaperTabView.wallpapers;
            WallpaperAdapter newAdapter = new WallpaperAdapter();
            newAdapter.context = context;
            newAdapter.items = wallpapers;
            WallpaperManager.getInstance(context);
            newAdapter.videoService = new GardeLiaService();
            // Item width follows the grid column count; height keeps a 16:9 ratio.
            int columns = context.getResources().getInteger(R.integer.theme_grid_columns_online);
            // Subtracts one three-density-unit gap per column plus one, then divides across
            // columns. With a 1080 screen width, 2 columns and density 3.0 that is (1080 - 27) / 2
            // = 526.5, cast to 526 before 12 dp in pixels is taken off.
            newAdapter.thumbWidth = (int) ((ImageSources.screenWidth - (columns + 1) * 3 * ImageSources.density) / columns)
                    - NetworkUtil.dpToPx(context, 12.0F);
            newAdapter.thumbHeight = (int) (newAdapter.thumbWidth * 1.777F);
            liveWallpaperTabView.adapter = newAdapter;
            liveWallpaperTabView.recyclerView.setAdapter(newAdapter);
        } else {
            adapter.items = liveWallpaperTabView.wallpapers;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitState(WallpaperCategory wallpaperCategory) {
        LauncherHost launcherHost = (LauncherHost) callbackImpl;
        // Passes true along with the chosen category to the host's select.
        launcherHost.select(wallpaperCategory, true);
    }

    @Override
    public void applyEffect(LiveEffectItem liveEffectItem) {
        BreathLightSettingActivity breathLightSettingActivity=(BreathLightSettingActivity)callbackImpl;
        // Every item sets the key and the preview effect. Only a BreathLightItem also copies its
        // colors, speed and interval; with no renderer the renderer update is skipped, but
        // applyColors still runs.
        breathLightSettingActivity.effectItem = liveEffectItem;
        breathLightSettingActivity.effectKey = liveEffectItem.getKey();
        breathLightSettingActivity.preview.setEffect(breathLightSettingActivity.effectItem);
        if (breathLightSettingActivity.effectItem instanceof BreathLightItem) {
            BreathLightItem breathLightItem=(BreathLightItem)breathLightSettingActivity.effectItem;
            breathLightSettingActivity.colors = breathLightItem.colors;
            breathLightSettingActivity.speed = breathLightItem.speed;
            breathLightSettingActivity.interval = breathLightItem.interval;

            if (breathLightSettingActivity.preview.getRenderer() != null) {
                breathLightSettingActivity.preview.getRenderer().setColors(
                        breathLightSettingActivity.colors);
            }
            breathLightSettingActivity.applyColors(breathLightSettingActivity.colors);
        }
    }

    @Override
    public void launchFreeStyle(int index, FreeStyleItemBean freeStyleItemBean) {

        FreeStyleSettingActivity freeStyleSettingActivityPlugin = (FreeStyleSettingActivity) callbackImpl;
        // Posts to the UI thread a task built from the index, this instance, kind 2 and the bean.
        freeStyleSettingActivityPlugin.runOnUiThread(new c_2(index, this, 2, freeStyleItemBean));
    }

    /**
     * Polls under the queue's lock and builds a fresh object when the queue is empty, so the
     * result is never null. This works only when the delegate is an ArrayDeque, as the tag
     * constructor gives every tag other than 11, 13 and 14.
     */
    public PooledObject acquire() {
        ArrayDeque<PooledObject> arrayDeque = (ArrayDeque<PooledObject>) this.callbackImpl;
        PooledObject poll;
        synchronized (arrayDeque) {
            poll = arrayDeque.poll();
        }
        if (poll == null) {
            poll = new PooledObject();
        }
        return poll;
    }

    // Keeps at most 10 pooled instances.
    public void release(PooledObject pooledObject) {
        ArrayDeque<PooledObject> arrayDeque = (ArrayDeque<PooledObject>) this.callbackImpl;
        synchronized (arrayDeque) {
            if (arrayDeque.size() < 10) {
                arrayDeque.offer(pooledObject);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each lifecycle and input callback from here on casts the delegate to the activity and
        // hands its arguments unchanged to the matching static helper, returning the helper's
        // result where there is one.
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$1101(audienceNetworkActivity, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$801(audienceNetworkActivity);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$901(audienceNetworkActivity, configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$001(audienceNetworkActivity, bundle);
    }

    @Override
    public void onDestroy() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$701(audienceNetworkActivity);
    }

    @Override
    public void onError(Throwable error) {
        // Tags 4, 10 and 12 ignore errors; for every other tag the delegate must be a
        // StateViewModel, whose state becomes ERROR.
        switch (tag) {
            case 4:
            case 10:
            case 12:
                break;
            default:
                ((StateViewModel) callbackImpl).state.setValue(LoadState.ERROR);
                break;
        }
    }

    @Override
    public void onPause() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$201(audienceNetworkActivity);
    }

    @Override
    public void onResume() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$301(audienceNetworkActivity);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$501(audienceNetworkActivity, bundle);
    }

    @Override
    public void onStart() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$101(audienceNetworkActivity);
    }

    @Override
    public void onStop() {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        AudienceNetworkActivity.access$401(audienceNetworkActivity);
    }

    @Override
    public void onSuccess() {
        // Tags 4, 10 and 12 refresh one of three sections, each only when its dataSource is set.
        // The wallpaper-showing preference is read now and passed to a PreviewRefreshTask, whose
        // kind 0, 1 or 2 names the section, posted to a view. Every other tag marks its
        // StateViewModel SUCCESS.
        switch (tag) {
            case 4:
                {
                    // Tag 4 reaches its section through the callback's section field, while tags
                    // 10 and 12 hold the section as the delegate itself.
                    com.android.customization.model.color.ColorSectionCallback colorCallback =
                            (com.android.customization.model.color.ColorSectionCallback) callbackImpl;
                    if (((ColorSectionBase) colorCallback.section).dataSource != null) {
                        boolean isWallpaperShowing = ((PreviewPreferences) ImageSources.getInjector().getPreferences(
                                ((ColorSectionBase) colorCallback.section).sectionView.getContext())).isWallpaperShowing();
                        ((ColorSectionBase) colorCallback.section).optionsView.post(new PreviewRefreshTask(0, this, isWallpaperShowing));
                    }
                    break;
                }
            case 10:
                {
                    IconDecoratorSection section = (IconDecoratorSection) callbackImpl;
                    if (section.dataSource != null) {
                        boolean isWallpaperShowing = ((PreviewPreferences) ImageSources.getInjector().getPreferences(
                                section.sectionView.getContext())).isWallpaperShowing();
                        section.sectionView.post(new PreviewRefreshTask(1, this, isWallpaperShowing));
                    }
                    break;
                }
            case 12:
                {
                    ThemeSection themeSection = (ThemeSection)callbackImpl;
                    if (themeSection.dataSource != null) {
                        boolean isWallpaperShowing = ((PreviewPreferences) ImageSources.getInjector().getPreferences(
                                themeSection.sectionView.getContext())).isWallpaperShowing();
                        themeSection.sectionView.post(new PreviewRefreshTask(2, this, isWallpaperShowing));
                    }
                    break;
                }
            default:
                ((StateViewModel) callbackImpl).state.setValue(LoadState.SUCCESS);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.callbackImpl;
        return AudienceNetworkActivity.access$1001(audienceNetworkActivity, motionEvent);
    }

    public void setProducts(ArrayList<r_2> productList) {
        // An empty list is rejected before the loop. Products typed "play_pass_subs" are left out
        // of the type set; for example subs, subs and play_pass_subs give the set {subs} and pass,
        // while inapp and subs give two types and throw.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator<r_2> it = productList.iterator();
        while (it.hasNext()) {
            r_2 eachProduct = it.next();
            if (!"play_pass_subs".equals(eachProduct.b)) {
                hashSet.add(eachProduct.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // The delegate is replaced only after both checks pass, so a rejected list leaves the
        // previous delegate in place.
        this.callbackImpl = zzai.zzj(productList);
    }

    @Override
    public String toString() {
        String valueOf = super.toString();
        // Tags 5 and 6 append the wrapped fragment; every other tag returns the plain Object
        // string.
        switch (tag) {
            case 5:
                return valueOf + "{fragment=" + ((com.bumptech.glide.manager.RequestManagerFragment) callbackImpl) + "}";
            case 6:
                return valueOf + "{fragment=" + ((SupportRequestManagerFragment) callbackImpl) + "}";
            default:
                return valueOf;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.callbackImpl;
        // The getClass call makes a null delegate fail here, before the intent is read.
        proxyBillingActivityV2.getClass();
        Intent data = result.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.c;
        if (resultReceiver != null) {
            // The response code and extras reach the receiver before any logging, and only when a
            // receiver is set.
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        // -1 is Activity.RESULT_OK, so a log line is written whenever the dialog did not finish OK
        // or the response code is not 0.
        if (result.getResultCode() != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + result.getResultCode() + " and billing's responseCode: " + responseCode);
        }
        // The activity is finished on every path that gets this far, whatever the codes were.
        proxyBillingActivityV2.finish();
    }
}
