/*
 * Binds one object to a single target and lets it answer whichever callback interface that target
 * needs: each override casts `target` to the class it expects and passes the event on to it. The
 * constructor decides the target and the integer `type`, and the callbacks shared by several
 * screens (`onOptionsLoaded`, `onError`, `onSuccess`, `toString`) branch on that type. The same
 * class also serves as a rank-ordered `Entry` list, a linked `Node` stack, a set of disposables
 * and a byte reader over an `InputStream`, all kept in `target`. A caller must build the instance
 * with the target and type that match the methods it will call, because a mismatch surfaces as a
 * `ClassCastException` at the first cast.
 */
package app.launcher.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback

import adjust.IconAdjustListener

import app.prime.BillingManager

import app.colorshape.ColorShapeSection

import breathlight.ColorSlot

import app.callback.CallbackHub as PickerCallbacks

import app.picker.WallpaperCategory as Category
import category.CategoryReceiver
import app.picker.LiveWallpaperEntry as LiveWallpaperCategory
import app.picker.WallpaperCategory

import clip.ProgressRunnable

import clock.ClockFragment
import clock.SelectionListener

import clockoption.ClockOption

import collectionutil.CollectionUtils

import com.android.billingclient.api.p
import com.android.customization.model.color.ColorBundle
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorPickPanel
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.ColorSeedOption
import com.android.customization.model.color.OnColorSelectedListener
import com.android.customization.model.grid.GridOption
import com.android.wallpaper.module.SetWallpaperCallback
import com.android.wallpaper.module.WallpaperApplyTask
import com.android.wallpaper.picker.CustomizationPickerActivity
import com.bumptech.glide.i_2
import com.extra.preferencelib.preferences.SwitchCompatMDPreference
import com.facebook.ads.internal.api.AdComponentViewParentApi
import com.facebook.ads.internal.api.AdNativeComponentView
import com.ironsource.wy
import com.launcher.android13.R
import com.launcher.auto.wallpaper.render.ActivityTask
import com.liveeffectlib.BackgroundItem
import com.liveeffectlib.LiveEffectItem
import com.liveeffectlib.colorpicker.OnColorPickedListener
import com.liveeffectlib.edit.EditActivity
import com.liveeffectlib.gif.GifItem
import com.ixlevia.widget.OnCheckedChangedListener
import com.videoclip.VideoClipActivity

import common.Holder
import common.Node

import disposables.Disposable

import entries.Entry

import grid.GridFragment
import grid.GridFragmentPredicate
import grid.MatchingOptionPredicate

import iconback.IconBackSectionController

import imageheader.EndOfFileException
import imageheader.ImageReader

import imagepicker.ImagePickerActivity
import imagepicker.ImageSelectedListener
import imagepicker.PickRequest

import individual.IndividualPickerFragment

import injection.InjectorHolder

import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Objects

import manager.ApplyCallback
import manager.OptionsFetchedListener

import options.OptionSelectorController

import prefs.Preferences

import preview.PreviewCallback
import preview.PreviewFragment

import sections.SectionController

import support.Util

import util.Logger
import util.Sample

/**
 * Shared implementation of many callback interfaces. [type] selects the behaviour of the
 * methods that depend on it and [target] holds the object they work on.
 */
class CallbackDispatcher : OnColorSelectedListener, OptionsFetchedListener, OnCheckedChangedListener,
    AdComponentViewParentApi, ImageSelectedListener, IconAdjustListener, ApplyCallback, PreviewCallback, p,
    ImageReader, SetWallpaperCallback, CategoryReceiver, ActivityResultCallback<Any?>, OnColorPickedListener {
    /**
     * Fixed at construction. Only `onOptionsLoaded`, `onError`, `onSuccess` and `toString` read
     * it; the other methods ignore it and rely on the class of `target` alone.
     */
    @JvmField
    val type: Int

    /**
     * Untyped so one field can hold a fragment, controller, stream, list, set or stack head.
     * `add`, `addAll` and `push` reassign it, so its class can change after construction only in
     * those cases.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets the type to 4 and fills a deque with `size` new elements up front; a size of 0 leaves
     * an empty deque.
     */
    constructor(size: Int) {
        this.type = 4
        val chars = Util.CHAR_TABLE
        this.target = ArrayDeque<i_2>(size)
        for (i in 0 until size) {
            (target as ArrayDeque<i_2>).offer(i_2())
        }
    }

    /**
     * The `Byte` parameter only tells this overload apart from the `(Any?, Int)` constructor; its
     * value is ignored. Types not listed leave `target` null.
     */
    constructor(type: Int, unused: Byte) {
        this.type = type
        when (type) {
            9 -> this.target = mapOf(
                Pair(0, 120), Pair(21, 120), Pair(51, 20), Pair(121, 45), Pair(151, 20),
                Pair(191, 15), Pair(271, 20), Pair(321, 120), Pair(360, 120)
            )
            // Type 19 prepares the set that `subscribe` removes from.
            19 -> this.target = LinkedHashSet<Any?>()
            // Type 23 starts with no list; `add` and `addAll` create it lazily, and `toString`
            // prints an empty string until then.
            23 -> this.target = null
            else -> {}
        }
    }

    /**
     * General form: the caller supplies the target directly, and `type` only matters for the
     * branching methods.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    private fun ignoreError(e: Throwable?) {}

    private fun ignoreFailure(e: Throwable?) {}

    private fun ignoreException(e: Throwable?) {}

    /**
     * The slot's preview swatch shows the picked colour at once, and the renderer receives the
     * updated colour array.
     */
    override fun onColorPicked(color: Int) {
        val slot = target as ColorSlot
        slot.preview.setImageDrawable(ColorDrawable(color))
        val index = slot.index
        val colors = slot.colors
        // The colour is written into the slot's shared array in place, so a renderer that already
        // holds this array also sees the change.
        colors[index] = color
        val activity = slot.activity
        // With no renderer attached yet, only the array is updated; the renderer picks up the
        // colours whenever it reads that array later.
        if (activity.preview.getRenderer() != null) {
            activity.preview.getRenderer().setColors(colors)
        }
    }

    /**
     * This and the other view overrides below forward unchanged to the matching static accessor on
     * AdNativeComponentView, with the target as the view.
     */
    override fun addView(view: View) {
        AdNativeComponentView.`access$901`(target as AdNativeComponentView, view)
    }

    /**
     * The weight is the value `CollectionUtils.lookup` returns for the sample's value against the
     * target list.
     */
    override fun computeWeight(sample: Sample): Double {
        return CollectionUtils.lookup(sample.value, target as List<*>)
    }

    override fun bringChildToFront(view: View) {
        AdNativeComponentView.`access$501`(target as AdNativeComponentView, view)
    }

    /**
     * Big-endian: the left `readUnsignedByte` call runs first and becomes the high byte, so bytes
     * 0x12 then 0x34 give 0x1234 (4660). End of stream on either byte throws EndOfFileException.
     */
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    override fun d(result: com.android.billingclient.api.h_2, list: List<*>?) {
        // The holder's value must be a BillingManager.
        BillingManager.handlePurchaseResult((target as Holder).value as BillingManager, result, list)
    }

    /**
     * A null uri, such as a cancelled pick, changes nothing. Otherwise a gallery-sourced GIF item
     * is added and the editor's list is rebuilt.
     */
    override fun onImageSelected(uri: Uri?) {
        if (uri != null) {
            val item = GifItem()
            var i = 0
            item.fromAssets = false
            item.fromGallery = true
            item.uri = uri
            val activity = target as EditActivity
            activity.items.add(item)
            // the new gif replaces the first background item
            while (i < activity.items.size) {
                // Each item is cast to LiveEffectItem, so the list must hold only live-effect
                // items. Only the first BackgroundItem is removed; later ones stay.
                val item1 = activity.items[i] as LiveEffectItem
                if (item1 is BackgroundItem) {
                    activity.items.remove(item1)
                    break
                }
                i++
            }
            // The changed flag is set before the refresh. `refreshItems` gets a copy, so it never
            // holds the activity's own list.
            activity.itemsChanged = true
            activity.refreshItems(ArrayList(activity.items))
            return
        }
    }

    /**
     * The scale goes into the controller's current option and the section is redrawn; without an
     * option the call does nothing.
     */
    override fun setMaskScale(maskScale: Float) {
        val controller = target as IconBackSectionController
        val option = controller.option
        if (option != null) {
            option.maskScale = maskScale
            IconBackSectionController.refresh(controller)
        }
    }

    /**
     * Runs once the provider has loaded its categories. It resolves the id passed in the fragment
     * arguments, then starts loading that category's wallpapers.
     */
    override fun doneFetchingCategories() {
        val fragment = target as IndividualPickerFragment
        val category = fragment.categoryProvider.getCategory(fragment.arguments!!.getString("category_collection_id"))
        // A match of another class is dropped silently, without the error path that a missing
        // category gets.
        if (category != null && category !is WallpaperCategory) {
            return
        }
        fragment.category = category as WallpaperCategory?
        if (fragment.category == null) {
            // No category: log it, leave the screen by popping the back stack, and show a toast.
            // The cast assumes the host is a CustomizationPickerActivity.
            Logger.logError(fragment.context, "IndividualPickerFrgmnt", "Failed to find the category.")
            (fragment.getHostActivity() as CustomizationPickerActivity).supportFragmentManager.popBackStack()
            Toast.makeText(fragment.context, R.string.collection_not_exist_msg, Toast.LENGTH_SHORT).show()
            return
        }
        // With no host activity, for example when the fragment has been detached, nothing is
        // loaded.
        if (fragment.getHostActivity() != null) {
            fragment.setTitle(fragment.category.title)
            fragment.wallpapers.clear()
            fragment.loaded = false
            val progressBar = fragment.progressBar
            if (progressBar != null) {
                progressBar.show()
            }
            // Wallpapers, the loaded flag and the progress bar are reset before `select`, so
            // results delivered to the fragment's callback start from an empty list.
            fragment.category.select(fragment.activity!!.applicationContext, PickerCallbacks(fragment, 14), false)
            val current = fragment.category
            // Live wallpaper categories also register a listener for package changes on apps
            // offering the WallpaperService action, and keep it in the fragment.
            if (current is LiveWallpaperCategory) {
                val listener = wy(fragment, 4)
                fragment.appStatusListener = listener
                fragment.packageStatusNotifier.addListener(listener, "android.service.wallpaper.WallpaperService")
            }
        }
    }

    /**
     * Creates the list on first use. Worked case: ranks [1, 3, 5] plus a new entry of rank 3 gives
     * [1, 3, new 3, 5].
     */
    fun add(entry: Entry) {
        if (target as ArrayList<Entry>? == null) {
            target = ArrayList<Entry>()
        }
        // keeps the list ordered by rank
        for (i in 0 until (target as ArrayList<Entry>).size) {
            // Strictly greater, so entries of equal rank keep their insertion order. When no
            // existing rank is larger, the entry is appended at the end.
            if ((target as ArrayList<Entry>)[i].key.rank > entry.key.rank) {
                (target as ArrayList<Entry>).add(i, entry)
                return
            }
        }
        (target as ArrayList<Entry>).add(entry)
    }

    /**
     * Same pattern as `setMaskScale`, applied to the vertical offset.
     */
    override fun setOffsetY(offsetY: Float) {
        val controller = target as IconBackSectionController
        val option = controller.option
        if (option != null) {
            option.offsetY = offsetY
            IconBackSectionController.refresh(controller)
        }
    }

    override fun onCategorySelected(category: Category?) {}

    /**
     * One options-loaded callback shared by three screens. Type 3 fills a colour section, type 20
     * a clock picker, and every other type a grid picker.
     */
    override fun onOptionsLoaded(list: List<*>) {
        when (type) {
            3 -> {
                Objects.toString(list)
                val seedOptions = ArrayList<ColorOption>()
                val bundleOptions = ArrayList<ColorOption>()
                val customOptions = ArrayList<ColorOption>()
                val controller = target as ColorSectionController
                // The default option goes with the seeds unless custom colours are enabled by
                // resource or options are grouped by tag; then it joins the custom list.
                if (!controller.context.resources.getBoolean(R.bool.load_custom_color) && !controller.groupByTag) {
                    seedOptions.add(controller.defaultOption)
                } else {
                    customOptions.add(controller.defaultOption)
                }
                val tagOptions = HashMap<String?, ArrayList<ColorOption>>()
                val tags = ArrayList<String?>()
                // Each loaded option goes to seeds, bundles or customs by its class. An option of
                // any other ColorOption class is skipped.
                for (option in list as List<ColorOption>) {
                    if (option is ColorSeedOption) {
                        seedOptions.add(option)
                        continue
                    }
                    if (option is ColorBundle) {
                        bundleOptions.add(option)
                        continue
                    }
                    if (option is ColorCustomOption) {
                        customOptions.add(option)
                        if (controller.groupByTag) {
                            val tag = option.tag
                            // Tags are kept in first-seen order. For example, customs tagged a, b,
                            // a give tags [a, b], with a's group holding two options.
                            if (tags.contains(tag)) {
                                tagOptions[tag]!!.add(option)
                                continue
                            }
                            val group = ArrayList<ColorOption>()
                            tagOptions[tag] = group
                            group.add(option)
                            tags.add(tag)
                        }
                    }
                }
                // Tag names and indexes are appended to the controller's lists, so repeated loads
                // add to them. The default option then becomes the first entry of the first tag's
                // group.
                if (controller.groupByTag) {
                    for (i in 0 until tags.size) {
                        controller.tagNames.add(tags[i])
                        controller.tagIndexes.add(i)
                    }
                    val tagOptionsMap = controller.tagOptionsMap
                    tagOptionsMap.putAll(tagOptions)
                    (tagOptionsMap[tags[0]] as ArrayList<ColorOption>).add(0, controller.defaultOption)
                }
                controller.seedOptions = seedOptions
                controller.bundleOptions = bundleOptions
                controller.customOptions = customOptions
                customOptions.size
                controller.pinnedOptions.clear()
                val pinnedOptions = controller.pinnedOptions
                val seeds = controller.seedOptions
                val bundles = controller.bundleOptions
                val customs = controller.customOptions
                val activeOptions = ArrayList<ColorOption>()
                val context = controller.context
                // `pinnedCount` caps how many options the first-run step pins.
                val pinnedCount = com.bumptech.glide.e.Q(context)
                val sharedPreferences = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
                val firstTime = sharedPreferences.getBoolean("first_set_color_section", true)
                if (firstTime) {
                    // `commit` writes the flag synchronously, so any later load reads false and
                    // skips the first-run pinning.
                    sharedPreferences.edit().putBoolean("first_set_color_section", false).commit()
                }
                // on the first run the first options after the default one are pinned
                if (firstTime && !context.resources.getBoolean(R.bool.load_custom_color)
                    && !context.resources.getBoolean(R.bool.color_section_customize_group)
                ) {
                    // Worked case: pinnedCount 3, seeds [default, A, B], bundles [C, D] →
                    // candidates [A, B, C, D] → pins A, B, C. With both lists empty, `removeAt(0)`
                    // would throw.
                    val candidates = ArrayList<ColorOption>(seeds)
                    candidates.addAll(bundles)
                    candidates.removeAt(0)
                    var i = 0
                    while (i < pinnedCount && i < candidates.size) {
                        activeOptions.add(candidates[i] as ColorOption)
                        i++
                    }
                }
                // Every option that reports active for the colour manager is then appended, in
                // seed, bundle, custom order, after any first-run picks.
                for (option in seeds as List<ColorOption>) {
                    if (option.isActive(controller.colorManager)) {
                        activeOptions.add(option)
                    }
                }
                val colorManager = controller.colorManager
                for (option in bundles as List<ColorOption>) {
                    if (option.isActive(colorManager)) {
                        activeOptions.add(option)
                    }
                }
                for (option in customs as List<ColorOption>) {
                    if (option.isActive(colorManager)) {
                        activeOptions.add(option)
                    }
                }
                // When nothing qualifies, one fallback is pinned: the first seed (or first bundle
                // if there are no seeds) in the ungrouped case, otherwise the first custom option.
                if (CollectionUtils.isEmpty(activeOptions)) {
                    activeOptions.add(
                        (if (!context.resources.getBoolean(R.bool.load_custom_color) && !controller.groupByTag)
                            (if (seeds.isEmpty()) bundles[0] else seeds[0]) else customs[0]) as ColorOption
                    )
                }
                pinnedOptions.addAll(activeOptions)
                // The follow-up work is posted to the container's message queue, so it runs after
                // this callback returns and the option lists are all in place.
                controller.container.post(androidx.appcompat.widget.b(this, 6))
                return
            }
            // Builds the clock selector from the list and registers this dispatcher's selection
            // listener before the options are initialised.
            20 -> {
                val fragment = target as ClockFragment
                fragment.loadingIndicator.hide()
                val controller = OptionSelectorController(fragment.optionsContainer, list, true, 1)
                fragment.optionPicker = controller
                val listener = SelectionListener(this, 0)
                controller.listeners.add(listener)
                controller.initOptions(fragment.clockManager)
                // The loop does not stop at the first match, so when several clocks report active,
                // the last one wins; with none, the first option is used.
                for (option in list as List<ClockOption>) {
                    if (option.isActive(fragment.clockManager)) {
                        fragment.selectedOption = option
                    }
                }
                if (fragment.selectedOption == null) {
                    fragment.selectedOption = list[0] as ClockOption
                }
                ClockFragment.updateSelection(fragment)
                return
            }
            else -> {
                // Grid picker: selection comes from saved state when possible, and the preview and
                // selector are then synced to it.
                val fragment = target as GridFragment
                fragment.loadingIndicator.hide()
                val controller = OptionSelectorController(fragment.optionsContainer, list, false, 3)
                fragment.optionsController = controller
                controller.initOptions(fragment.gridManager)
                val selected = fragment.viewModel.getSelectedOption()
                // First choice is a loaded option matching the one the view model already has
                // selected.
                val match = (list as List<GridOption>).stream().filter(MatchingOptionPredicate(selected)).findAny()
                    .orElse(null)
                val viewModel = fragment.viewModel
                // Fallbacks, in order: any option passing GridFragmentPredicate, then the first
                // option. The result is saved under "selected_option", so it is kept across
                // recreation.
                val option = if (match == null)
                    (list as List<GridOption>).stream().filter(GridFragmentPredicate(fragment, 0)).findAny()
                        .orElse(list[0] as GridOption) else match
                viewModel.savedState.set("selected_option", option)
                fragment.optionsController.setSelectedOption(fragment.viewModel.getSelectedOption())
                GridFragment.updatePreview(fragment, fragment.viewModel.getSelectedOption())
                val savedState = fragment.viewModel.savedState
                // The action bar shows only if saved state holds true for its key. A missing key
                // hides it.
                if (if (savedState.contains("bottom_action_bar_visible"))
                        (savedState.get<Boolean>("bottom_action_bar_visible") as Boolean) else false
                ) {
                    fragment.bottomActionBar.visibility = View.VISIBLE
                } else {
                    fragment.bottomActionBar.visibility = View.GONE
                }
                val optionsController = fragment.optionsController
                val listener = SelectionListener(this, 1)
                optionsController.listeners.add(listener)
                return
            }
        }
    }

    override fun setOffsetX(offsetX: Float) {
        val controller = target as IconBackSectionController
        val option = controller.option
        if (option != null) {
            option.offsetX = offsetX
            IconBackSectionController.refresh(controller)
        }
    }

    /**
     * Loops because a single `read` may return fewer bytes than asked. Worked case: length 10 on a
     * stream with 4 bytes left returns 4, and the next call throws.
     */
    @Throws(IOException::class)
    override fun readBytes(bytes: ByteArray, length: Int): Int {
        var total = 0
        var read = 0
        while (total < length) {
            read = (target as InputStream).read(bytes, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // End of stream is an error only when nothing at all was read. A length of 0 skips the
        // loop and returns 0 without touching the stream.
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    /**
     * Returns 0–255 as a Short. The end of the stream throws instead of returning −1, so callers
     * never see a sentinel value.
     */
    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    fun addAll(other: CallbackDispatcher) {
        if (other.target as ArrayList<Entry>? == null) {
            return
        }
        // Preallocating with the other list's size skips `add`'s null check and spares
        // reallocation during the merge.
        if (target as ArrayList<Entry>? == null) {
            target = ArrayList<Entry>((other.target as ArrayList<Entry>).size)
        }
        // Each entry goes through add, so the merged list stays ordered by rank. A null
        // other list returns without creating this one.
        for (entry in other.target as ArrayList<Entry>) {
            add(entry)
        }
    }

    /**
     * Passes the picker result to the listener of the pending request stored for this activity.
     * With no request or no listener, the result is dropped.
     */
    override fun onActivityResult(result: Any?) {
        val uri = result as Uri?
        val activity = target as EditActivity
        // Requests are looked up by activity in ImagePickerActivity's shared `pickRequests`, so
        // only the request registered for this activity is answered.
        val request = ImagePickerActivity.pickRequests.get(activity) as PickRequest?
        if (request != null) {
            val listener = request.listener
            if (listener != null) {
                listener.onImageSelected(uri)
            }
        }
    }

    override fun onAttachedToWindow() {
        AdNativeComponentView.`access$301`(target as AdNativeComponentView)
    }

    /**
     * Mirrors the widget's checked state into the preference.
     */
    override fun onCheckedChanged(checked: Boolean) {
        (target as SwitchCompatMDPreference).setChecked(checked)
    }

    /**
     * The picked colour's saturation goes to the hue view and its full HSV triple to the
     * saturation view, so both show the same colour.
     */
    override fun onColorSelected(color: Int) {
        val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
        Color.colorToHSV(color, hsv)
        val panel = target as ColorPickPanel
        val hueView = panel.colorHubView
        hueView.saturation = hsv[1]
        val satView = panel.colorSatView
        satView.hsv = hsv
        // Both views are invalidated so they redraw with the new values on the next frame.
        hueView.invalidate()
        panel.colorSatView.invalidate()
        // The panel's own listener, if any, receives the original ARGB colour rather than the HSV
        // values.
        val listener = panel.onColorSelectedListener
        if (listener != null) {
            listener.onColorSelected(color)
        }
    }

    override fun onDetachedFromWindow() {
        AdNativeComponentView.`access$401`(target as AdNativeComponentView)
    }

    override fun onError(e: Throwable?) {
        // Types 10, 11, 14 and 15 ignore errors and type 3 only logs them. Types 20 and the default
        // case also swap the content for the error view.
        when (type) {
            3 -> {
                if (e != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", e)
                }
                return
            }
            10, 11, 14, 15 -> {}
            20 -> {
                if (e != null) {
                    Log.e("ClockFragment", "Error loading clockfaces", e)
                }
                val fragment = target as ClockFragment
                fragment.loadingIndicator.hide()
                fragment.content.visibility = View.GONE
                fragment.errorView.visibility = View.VISIBLE
            }
            else -> {
                if (e != null) {
                    Log.e("GridFragment", "Error loading grid options", e)
                }
                val fragment = target as GridFragment
                fragment.loadingIndicator.hide()
                fragment.content.visibility = View.GONE
                fragment.errorView.visibility = View.VISIBLE
                return
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AdNativeComponentView.`access$101`(target as AdNativeComponentView, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Completion handler whose meaning depends on the type; every other type treats the target as
     * a WallpaperApplyTask and tells its PreviewFragment that the wallpaper was applied.
     */
    override fun onSuccess() {
        when (type) {
            // Only when the section has a listener: the enabled flag is read from injected
            // preferences, and a task carrying it is posted to the section view's queue.
            10 -> {
                val controller = target as SectionController
                if (controller.listener != null) {
                    val enabled = (InjectorHolder.getInjector().getPreferences(controller.view.context) as Preferences)
                        .isEnabled()
                    controller.view.post(com.google.android.material.internal.f_2(1, this, enabled))
                }
                return
            }
            11 -> {
                // An icon back was saved: the picker's preview draws it, with or without the wallpaper.
                val section = target as ColorShapeSection
                section.dataSource.getPendingData().value = (sources.ImageSources.getInjector()
                    .getPreferences(section.context) as prefs.PreviewPreferences).isWallpaperShowing()
                return
            }
            // Closes the host activity once the preview's action succeeds. It throws if the
            // fragment is no longer attached.
            14 -> {
                (target as PreviewFragment).activity!!.finish()
                return
            }
            else -> {
                ((target as WallpaperApplyTask).fragment as PreviewFragment).onApplied()
                return
            }
        }
    }

    override fun onVisibilityChanged(view: View, visibility: Int) {
        AdNativeComponentView.`access$701`(target as AdNativeComponentView, view, visibility)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        AdNativeComponentView.`access$601`(target as AdNativeComponentView, hasFocus)
    }

    /**
     * Removes the disposable from the set while holding this object's monitor, so concurrent
     * callers on the same instance don't interleave. An absent element is ignored.
     */
    @Synchronized
    fun subscribe(disposable: Disposable) {
        (target as LinkedHashSet<Any?>).remove(disposable)
    }

    /**
     * Clip callbacks can arrive off the main thread, so each one posts its UI work with
     * `runOnUiThread`.
     */
    fun onClipDone() {
        val activity: Activity = target as VideoClipActivity
        activity.runOnUiThread(androidx.appcompat.widget.b(activity, 28))
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        AdNativeComponentView.`access$001`(target as AdNativeComponentView, params)
    }

    override fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        AdNativeComponentView.`access$201`(target as AdNativeComponentView, measuredWidth, measuredHeight)
    }

    /**
     * Negative counts return 0. Worked case: total 100 on a stream with 30 bytes left returns 30.
     */
    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        // Uses the stream's `skip` first, and falls back to reading one byte when `skip` reports
        // 0, since 0 does not by itself mean the stream has ended.
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() made no progress, so read a single byte to detect the end of the stream
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    /**
     * Type 23 prints its Entry list one entry per line, each followed by a newline: two entries
     * give "a\nb\n". Other types use the default `Object.toString`.
     */
    override fun toString(): String {
        return when (type) {
            23 -> {
                val s: String
                if (target as ArrayList<Entry>? == null) {
                    s = ""
                } else {
                    val builder = StringBuilder()
                    for (entry in target as ArrayList<Entry>) {
                        builder.append(entry.toString())
                        builder.append('\n')
                    }
                    s = builder.toString()
                }
                s
            }
            else -> super.toString()
        }
    }

    /**
     * The exception itself is not passed on; the posted task gets only the activity.
     */
    fun onClipError(e: Exception?) {
        val activity: Activity = target as VideoClipActivity
        activity.runOnUiThread(ActivityTask(activity, 14))
    }

    /**
     * Each progress value is posted as its own task to the UI thread.
     */
    fun onClipProgress(progress: Double) {
        val activity = target as VideoClipActivity
        activity.runOnUiThread(ProgressRunnable(activity, progress))
    }

    /** Pushes [node] onto the stack unless it is already there; returns whether the stack was empty. */
    fun push(node: Node): Boolean {
        // Checks by identity through the whole chain first, so a node already present leaves the
        // stack unchanged and the call returns false. This takes time linear in the stack depth.
        var current = target as Node?
        while (current != null) {
            if (current === node) {
                return false
            }
            current = current.next
        }
        // Worked case: on an empty stack, pushing A returns true; then pushing B gives B→A and
        // returns false.
        val head = target as Node?
        val wasEmpty = head == null
        node.next = head
        target = node
        return wasEmpty
    }

    /**
     * Each `addView` overload goes to its own accessor, so the arguments reach the target's
     * matching overload.
     */
    override fun addView(view: View, index: Int) {
        AdNativeComponentView.`access$1001`(target as AdNativeComponentView, view, index)
    }

    override fun addView(view: View, width: Int, height: Int) {
        AdNativeComponentView.`access$1201`(target as AdNativeComponentView, view, width, height)
    }

    override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
        AdNativeComponentView.`access$801`(target as AdNativeComponentView, view, index, params)
    }

    override fun addView(view: View, params: ViewGroup.LayoutParams) {
        AdNativeComponentView.`access$1101`(target as AdNativeComponentView, view, params)
    }
}
