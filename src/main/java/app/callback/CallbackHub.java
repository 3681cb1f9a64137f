/*
 * A single class serves as many different callbacks. classId picks the role an instance plays, and
 * coordinator holds the object that role acts on. Each callback method casts coordinator to the
 * type its role needs, so an instance must only get the calls meant for the object it was built
 * with; any other call fails with ClassCastException. The three constructors set up a role with a
 * default coordinator, with a rewindable buffered stream, or with any object the caller supplies.
 * Only onActivityResult and onSuccess branch on classId themselves.
 */
package app.callback;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import channel.Channel;
import channel.ChannelFactory;

import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.GlideSuppliers;
import com.example.search.SearchActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.launcher.auto.wallpaper.sources.SourceStateRunnable;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.colorpicker.ColorChangeListener;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.gallerio.compat.ParallaxWallpaperActivity;
import com.umeng.analytics.MobclickAgent;

import common.ChannelWrapper;

import debounce.Debouncer;

import dispatch.RunnableDispatcher;

import editor.BaseEditActivity;
import editor.EditState;

import effect.EffectSelectListener;
import effect.WallpaperLoadListener;

import imagesource.ImageSources;

import input.TextInputListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import livewallpaper.SetWallpaperCallback;
import livewallpaper.WallpaperHelper;

import maskpicker.IconMaskController;

import provider.SourceProvider;

import rgblight.ColorSlot;

import searchbox.SearchCallback;

import selector.SourceSelector;

import slider.SliderListener;

import utils.DeviceUtils;

import wallpaperlist.WallpaperListFragment;

public final class CallbackHub implements Glide.RequestOptionsFactory, DataRewinder, GlideSuppliers.GlideSupplier,
		AdViewParentApi, SearchCallback, SetWallpaperCallback, SliderListener, OnApplyWindowInsetsListener,
		ActivityResultCallback, ColorChangeListener, TextInputListener,
		ChannelFactory, WallpaperLoadListener, EffectSelectListener {
	/**
	 * Role selector, fixed at construction; the stream constructor always sets it to 3, and only
	 * onActivityResult and onSuccess read it afterwards.
	 */
	public final int classId;
	/**
	 * Object the current role works on; it is public and mutable, and each method casts it anew on
	 * every call instead of checking it once up front.
	 */
	public Object coordinator;

	/**
	 * Gives each role its default coordinator: none for 1, a debouncer for 9, a one-element int
	 * array for 24, and a fresh ValueAnimator for any other value.
	 */
	public CallbackHub(int classId) {
		this.classId = classId;
		switch (classId) {
			case 1:
				// Role 1 leaves coordinator null until a caller assigns it.
				return;
			case 9:
				this.coordinator = new Debouncer(500L);
				return;
			case 24:
				// A one-element array gives a mutable int slot that can be shared by reference.
				this.coordinator = new int[1];
				return;
			default:
				this.coordinator = new ValueAnimator();
				return;
		}
	}

	private final void logError(Throwable th) {
	}

	private final void logFailure(Throwable th) {
	}

	@Override
	public void onColorChanged(int color) {
		ColorSlot colorSlot = (ColorSlot) this.coordinator;
		((ImageView) colorSlot.colorView).setImageDrawable(new ColorDrawable(color));
		RGBLightSettingActivity rGBLightSettingActivity = (RGBLightSettingActivity) colorSlot.activity;
		// Stores the color at the slot's position; the index must be within the activity's colors
		// array, or this throws ArrayIndexOutOfBoundsException.
		rGBLightSettingActivity.colors[colorSlot.index] = color;
		// the last color follows the first one
		if (colorSlot.index == 0) {
			int[] iArr = rGBLightSettingActivity.colors;
			iArr[iArr.length - 1] = color;
		}
		// The whole array goes to the renderer after both writes, so with four colors and index 0
		// set to c, entries 0 and 3 both reach the preview as c.
		rGBLightSettingActivity.lightPreview.getRenderer().setColors(rGBLightSettingActivity.colors);
	}

	/**
	 * Returns the stream's buffer to the array pool given to the stream constructor.
	 */
	@Override
	public void cleanup() {
		((RecyclableBufferedInputStream) this.coordinator).release();
	}

	@Override
	public void back(String str) {
		// Text that is neither null nor empty is passed on with the TopSites.txt file name; the
		// role-14 dispatcher is then posted to the UI thread in every case, so a blank query still
		// triggers it.
		SearchActivity searchActivity = (SearchActivity) this.coordinator;
		if (str != null && !str.equals("")) {
			f_2.D(searchActivity, str, "TopSites.txt");
		}
		searchActivity.runOnUiThread(new RunnableDispatcher(this, 14));
	}

	@Override
	public RequestOptions build() {
		RequestOptions loadOptions = (RequestOptions) this.coordinator;
		// A null coordinator yields a new default RequestOptions on every call; nothing is cached.
		return loadOptions == null ? new RequestOptions() : loadOptions;
	}

	@Override
	public Object rewindAndGet() throws IOException {
		// reset() moves back to the mark placed by the stream constructor, so the same stream is
		// returned ready to be read again from that point; it throws IOException once the mark is
		// no longer valid.
		RecyclableBufferedInputStream recyclableBufferedInputStream = (RecyclableBufferedInputStream) this.coordinator;
		recyclableBufferedInputStream.reset();
		return recyclableBufferedInputStream;
	}

	@Override
	public Channel open(int id, boolean create) {
		// Opening is handed to the wrapped factory, and the result is then wrapped in a
		// ChannelWrapper that also holds this hub.
		Channel opened = ((ChannelFactory) this.coordinator).open(id, create);
		return new ChannelWrapper(
				this, 9, opened, false);
	}

	@Override
	public void onValueChanged(float f) {
		IconMaskController iconMaskController = (IconMaskController) this.coordinator;
		// Only the first mask option gets the new scale; with no options the value is dropped and
		// the preview is not refreshed.
		if (iconMaskController.maskOptions.size() > 0) {
			((IconMaskOption) iconMaskController.maskOptions.get(0)).scale = f;
			IconMaskController.refreshPreview(iconMaskController);
		}
	}

	@Override
	public Object get() {
		// Looks up the connectivity service from the Context held in coordinator on each call,
		// with no caching.
		return (ConnectivityManager) ((Context) this.coordinator).getSystemService("connectivity");
	}

	@Override
	public boolean onTextConfirmed(String str) {
		PictureEffectSettingActivity activity = (PictureEffectSettingActivity)
				this.coordinator;
		// The confirmed text must be an integer after trimming: " 3 " gives 3, while anything
		// non-numeric throws NumberFormatException before the picker opens.
		activity.effectIndex = Integer.parseInt(str.trim());
		// Opens the media picker limited to images.
		activity.pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(
				ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
		return false;
	}

	@Override
	public void onStartTracking(float f) {
	}

	/**
	 * Appends a loaded batch to the fragment's list instead of replacing it, hides the progress
	 * bar if the fragment has one, then calls onWallpapersLoaded and refreshes the adapter if one
	 * exists.
	 */
	public void applyLoadedWallpapers(ArrayList arrayList) {
		WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this.coordinator;
		wallpaperListFragment.loaded = true;
		ContentLoadingProgressBar progressBar =
				wallpaperListFragment.progressBar;
		if (progressBar != null) {
			progressBar.hide();
		}
		Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			wallpaperListFragment.wallpapers.add((WallpaperInfo) it.next());
		}
		wallpaperListFragment.onWallpapersLoaded();
		RecyclerView.Adapter<?> adapter = wallpaperListFragment.adapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// An empty batch finishes the host activity even if earlier batches added wallpapers,
		// because the check looks only at this call's list; a fragment with no activity is left
		// alone.
		if (arrayList.isEmpty()) {
			Activity activity = wallpaperListFragment.getActivity();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	@Override
	public void onEffectSelected(LiveEffectItem liveEffectItem) {
		LiveEffectSettingActivity liveEffectSettingActivity =
				(LiveEffectSettingActivity) this.coordinator;
		// The new item and its key are in place before refreshViews runs; breathing-light items
		// then also bring their own colors to the preview.
		liveEffectSettingActivity.selectedItem = liveEffectItem;
		liveEffectSettingActivity.selectedKey = liveEffectItem.getKey();
		liveEffectSettingActivity.refreshViews();
		LiveEffectItem liveEffectItem2 = liveEffectSettingActivity.selectedItem;
		if (liveEffectItem2 instanceof BreathLightItem) {
			int[] iArr = ((BreathLightItem) liveEffectItem2).colors;
			// The activity now shares the item's colors array by reference, so later writes to
			// either array are visible through both.
			liveEffectSettingActivity.colors = iArr;
			liveEffectSettingActivity.lightPreview.getLightView().setColors(liveEffectSettingActivity.colors);
			liveEffectSettingActivity.applyColors(liveEffectSettingActivity.colors);
		}
	}

	@Override
	public void onStopTracking(float f) {
	}

	@Override
	public void onActivityResult(Object obj) {
		// Role 16 hands the picked photos to the editor. Every other role treats the result as a
		// Uri, and a null Uri is ignored.
		switch (classId) {
			case 16:
				List list = (List) obj;
				EditActivity editActivity =
						(EditActivity) this.coordinator;
				editActivity.getClass();
				EditState editState = (EditState) BaseEditActivity.STATE_HOLDER.get(editActivity);
				// Each picked photo goes to the editor's pick callback.
				for (Object picked : list) {
					// Every element must be a Uri; anything else throws ClassCastException partway
					// through, after earlier photos were already passed on. An empty list does
					// nothing.
					editState.callback.onImagePicked((Uri) picked);
				}
				break;
			default:
				Uri uri = (Uri) obj;
				if (uri != null) {
					int requestCode = WallpaperPickerActivity.sRequestCode;
					WallpaperPickerActivity
							target = (WallpaperPickerActivity) this.coordinator;
					target.onImagePicked(uri, false);
				}
				break;
		}
	}

	/**
	 * Sets the toolbar's top margin to the stable top inset, so an inset of 24 pixels gives a
	 * 24-pixel margin, and returns the received insets unchanged.
	 */
	@Override
	public WindowInsetsCompat onApplyWindowInsets(
			View view,
			WindowInsetsCompat windowInsetsCompat) {
		((ViewGroup.MarginLayoutParams) ((Toolbar) this.coordinator).getLayoutParams()).topMargin =
				windowInsetsCompat.getStableInsetTop();
		return windowInsetsCompat;
	}

	@Override
	public void onCacheLoad(
			ArrayList arrayList,
			ArrayList arrayList2) {
		// Collects the names of prime items as a semicolon-terminated list: prime items A and C
		// with non-prime B give "A;C;", and no prime items give an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arrayList.size(); i++) {
			if (((WallpaperItem) arrayList.get(i)).prime) {
				sb.append(((WallpaperItem) arrayList.get(i)).name);
				sb.append(";");
			}
		}
		String sb2 = sb.toString();
		// The shared preferences handle is created from the activity on first use and then reused
		// by later calls.
		if (DeviceUtils.prefs == null) {
			DeviceUtils.prefs =
					((ParallaxWallpaperActivity) this.coordinator).getSharedPreferences(
							"p_preferences_name", Context.MODE_PRIVATE);
		}
		DeviceUtils.putString(DeviceUtils.prefs, "mine_prime_wallpapers", sb2);
		ArrayList arrayList4 = ParallaxWallpaperActivity.parallaxWallpapers;
		// Both static lists are cleared and refilled, so they hold only this call's data;
		// searchItems is appended to without clearing, so each call adds the parallax items again.
		arrayList4.clear();
		ArrayList arrayList5 = ParallaxWallpaperActivity.mineWallpapers;
		arrayList5.clear();
		arrayList4.addAll(
				arrayList);
		com.liveeffectlib.search.SearchActivity.searchItems.addAll(
				arrayList4);
		arrayList5.addAll(
				arrayList2);
		// Load state 2 is set before the lists are handed to the two fragments.
		Object obj = this.coordinator;
		((ParallaxWallpaperActivity) obj).parallaxFragment.setLoadState(2);
		((ParallaxWallpaperActivity) obj).parallaxFragment.setWallpapers(
				ParallaxWallpaperActivity.parallaxWallpapers);
		((ParallaxWallpaperActivity) obj).mineFragment.setWallpapers(
				ParallaxWallpaperActivity.mineWallpapers);
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		AdView.access$001((AdView) this.coordinator, configuration);
	}

	@Override
	public void onError(Throwable th) {
	}

	@Override
	public void onLoadFail(Exception exc) {
		// Failure is only shown when either list is still empty; if both already hold data from an
		// earlier load, the error is ignored and not reported.
		if (!ParallaxWallpaperActivity.parallaxWallpapers.isEmpty() &&
				!ParallaxWallpaperActivity.mineWallpapers.isEmpty()) {
			return;
		}
		ParallaxWallpaperActivity parallaxWallpaperActivity = (ParallaxWallpaperActivity)
				this.coordinator;
		parallaxWallpaperActivity.parallaxFragment.setLoadState(1);
		// A null exception still sets load state 1 but sends no report; otherwise the stack trace
		// goes to the analytics error log.
		if (exc != null) {
			MobclickAgent.reportError(parallaxWallpaperActivity.getApplicationContext(),
									  "获取壁纸失败: " + Log.getStackTraceString(exc));
		}
	}

	/**
	 * Runs the same steps as onCacheLoad on fresh data: it records prime names, replaces both
	 * static lists, adds to searchItems, then sets load state 2 and updates both fragments.
	 */
	@Override
	public void onLoadNewUpdate(ArrayList arrayList, ArrayList arrayList2) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < arrayList.size(); i++) {
			if (((WallpaperItem) arrayList.get(i)).prime) {
				sb.append(((WallpaperItem) arrayList.get(i)).name);
				sb.append(";");
			}
		}
		String sb2 = sb.toString();
		if (DeviceUtils.prefs == null) {
			DeviceUtils.prefs =
					((ParallaxWallpaperActivity) this.coordinator).getSharedPreferences(
							"p_preferences_name", Context.MODE_PRIVATE);
		}
		DeviceUtils.putString(DeviceUtils.prefs, "mine_prime_wallpapers", sb2);
		ArrayList arrayList4 = ParallaxWallpaperActivity.parallaxWallpapers;
		arrayList4.clear();
		ArrayList arrayList5 = ParallaxWallpaperActivity.mineWallpapers;
		arrayList5.clear();
		arrayList4.addAll(
				arrayList);
		com.liveeffectlib.search.SearchActivity.searchItems.addAll(
				arrayList4);
		arrayList5.addAll(
				arrayList2);
		Object obj = this.coordinator;
		((ParallaxWallpaperActivity) obj).parallaxFragment.setLoadState(2);
		((ParallaxWallpaperActivity) obj).parallaxFragment.setWallpapers(
				ParallaxWallpaperActivity.parallaxWallpapers);
		((ParallaxWallpaperActivity) obj).mineFragment.setWallpapers(
				ParallaxWallpaperActivity.mineWallpapers);
	}

	@Override
	public void onSuccess() {
		// Role 12 finishes the helper's activity; every other role treats coordinator as a source
		// selector.
		switch (classId) {
			case 12:
				((WallpaperHelper) this.coordinator).getActivity().finish();
				break;
			default:
				SourceSelector sourceSelector = (SourceSelector) this.coordinator;
				// Nothing happens when no source is selected.
				if (sourceSelector.selectedSource != null) {
					SourceProvider sourceProvider = (SourceProvider)
							ImageSources.getInstance().getProvider(
									sourceSelector.rootView.getContext());
					// isAvailable() is evaluated now, on the calling thread, and only its result
					// travels to the runnable posted to the root view.
					sourceSelector.rootView.post(new SourceStateRunnable(
							this, sourceProvider.isAvailable()));
				}
				break;
		}
	}

	/**
	 * Wraps the stream in a pooled buffered stream and marks its start, so this hub serves in role
	 * 3 as a rewinder over it.
	 */
	public CallbackHub(InputStream inputStream, ArrayPool bufferPool) {
		this.classId = 3;
		RecyclableBufferedInputStream recyclableBufferedInputStream =
				new RecyclableBufferedInputStream(inputStream, bufferPool);
		this.coordinator = recyclableBufferedInputStream;
		// allow rewinding over the first 5 MB
		recyclableBufferedInputStream.mark(5242880);
	}

	/**
	 * Binds any role to a coordinator from the caller, who must pass an object of the type that
	 * role's methods cast to.
	 */
	public CallbackHub(Object coordinator, int classId) {
		this.classId = classId;
		this.coordinator = coordinator;
	}
}
