/*
 * Packs a deferred task into one Runnable. The constructors capture an owner, an integer selector
 * and two arguments, and run() casts them back to the types that selector expects and performs
 * that task. Branch 2 throttles color applies and submits a new instance with selector 1 to the
 * color executor, so the class chains into itself. Branch 11 saves a widget file path and
 * refreshes its previews, and the default branch queries a preview provider and posts the reply to
 * the main looper. Each branch uses plain casts, so the arguments given at construction must match
 * the types its branch reads.
 */
package com.a13.launcher.widget.custom

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View

import callback.ApplyCallback

import com.android.customization.model.color.ColorApplyCallback
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorCustomizationManager
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorResetOption
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.ColorSettingTask
import com.android.wallpaper.module.BaseInjector
import com.ironsource.c7_2
import com.ironsource.d5_2
import com.ironsource.dh
import com.ironsource.hm
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.ml
import com.ironsource.w6_2
import com.ironsource.`w6_2$a`
import com.ironsource.zj
import com.launcher.android13.R
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

import common.ImageSources

import device.DeviceUtils

import helper.ActivityLauncher
import helper.ErrorLog
import helper.PreviewClient

import java.io.File

import listener.ApplyListener

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import prefs.SharedPrefsEditor

import settings.ReferenceCleaner

import app.thumbnail.BitmapCallback
import thumbnail.BuiltInWallpaperAsset
import app.thumbnail.ThumbnailLoader

// Runs one of several deferred actions, selected by taskType, on the captured arguments.
class DispatchRunnable(
    @JvmField val owner: Any?,
    @JvmField val taskType: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Runnable {

    /**
     * Stores the file as owner and the context as firstArg, the order branch 11 reads them back
     * in.
     */
    constructor(context: Context, file: File, widgetName: String) : this(file, 11, context, widgetName)

    /**
     * Selects branch 0, with the view as firstArg and the new widget type as secondArg.
     */
    constructor(
        dialogFragment: ComposeClockWeatherBottomDialogFragment,
        bindCallback: Any?,
        view: View,
        newType: String,
    ) : this(dialogFragment as Any, 0, view, newType)

    /**
     * Swaps the order: the list goes to firstArg and the package name to secondArg, matching the
     * casts in branch 7.
     */
    constructor(abstractAdapter: AbstractAdapter, packageName: String, list: List<*>) :
        this(abstractAdapter, 7, list, packageName)

    /**
     * Values 0 to 11 each have their own branch; any other taskType falls to the last branch,
     * which needs a PreviewClient owner.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Hides the view and switches the widget to newType. The type is saved under the
                // widget id before the live view is updated. runCatching swallows any failure, and
                // nothing happens once the activity is finishing or the fragment is detached.
                val dialogFragment = owner as ComposeClockWeatherBottomDialogFragment
                val view = firstArg as View
                val newType = secondArg as String
                val activity = dialogFragment.activity
                if (activity != null) {
                    runCatching {
                        if (!activity.isFinishing && !dialogFragment.isDetached) {
                            view.visibility = View.GONE

                            // The compose view is cast to BasicWidget only to read its widget id,
                            // which keys the stored type.
                            val appWidgetId = (dialogFragment.getComposeWidgetView() as BasicWidget).widgetId
                            WidgetConfigUtils.setWidgetType(dialogFragment.requireContext(), appWidgetId, newType)
                            dialogFragment.getComposeWidgetView().updateType(newType)
                        }
                    }
                }
            }

            1 -> {
                // Applies a list of color options and reports the outcome through the optional
                // ApplyCallback.
                val colorManager = owner as ColorCustomizationManager
                val colorOptions = firstArg as ArrayList<*>
                val optionCount = colorOptions.size
                val context = colorManager.context
                val callback = secondArg as ApplyCallback?
                var res = true
                // A single reset option disables the setting instead of writing any JSON. In
                // preview mode this runs synchronously and its result picks onSuccess or onError.
                // Otherwise a ColorSettingTask is queued and res stays true, so the callback
                // reports success without waiting for the task.
                if (optionCount == 1 && colorOptions[0] is ColorResetOption) {
                    if (colorManager.isPreview) {
                        res = ReferenceCleaner.getInstance(context).setEnabled(false)
                    } else {
                        val cleaner = ReferenceCleaner.getInstance(context)
                        cleaner.executor.submit(ColorSettingTask(4, cleaner, false))
                    }
                    if (callback != null) {
                        if (res) {
                            callback.onSuccess()
                        } else {
                            callback.onError(null)
                        }
                    }
                } else {
                    // Reads the preview flag or the stored flag, depending on isPreview, and turns
                    // the setting on the same way before the options are written.
                    var update = if (colorManager.isPreview) {
                        !ReferenceCleaner.getInstance(context).isEnabled()
                    } else {
                        !ReferenceCleaner.getInstance(context).store.isEnabled()
                    }
                    if (update) {
                        if (colorManager.isPreview) {
                            ReferenceCleaner.getInstance(context).setEnabled(true)
                        } else {
                            val cleaner = ReferenceCleaner.getInstance(context)
                            cleaner.executor.submit(ColorSettingTask(4, cleaner, true))
                        }
                    }
                    // Builds one JSON object per option, in list order, from that option's package
                    // map plus its source, and its index and style as strings. An option whose
                    // JSON throws is logged and left out of the array, but the icon-pack step
                    // below still runs for it.
                    val jsonArr = JSONArray()
                    for (m in 0 until colorOptions.size) {
                        val colorOption = colorOptions[m] as ColorOption
                        try {
                            val themeSetting = JSONObject()
                            val packages = colorOption.getJsonPackages(true)
                            for (string in ColorCustomizationManager.themeKeys) {
                                themeSetting.remove(string)
                            }
                            val iterator: MutableIterator<*> = packages.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next() as String
                                themeSetting.put(key, packages.get(key))
                            }
                            themeSetting.put("android.theme.customization.color_source", colorOption.source)
                            themeSetting.put(
                                "android.theme.customization.color_index",
                                colorOption.index.toString()
                            )
                            themeSetting.put(
                                "android.theme.customization.theme_style",
                                colorOption.style.toString()
                            )
                            // Options with a non-preset source get color_both set to "1". Preset
                            // options have that key removed, which only matters if the package map
                            // supplied it.
                            if ("preset" != colorOption.source) {
                                themeSetting.put("android.theme.customization.color_both", "1")
                            } else {
                                themeSetting.remove("android.theme.customization.color_both")
                            }
                            themeSetting.toString(2)
                            jsonArr.put(themeSetting)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Only the first option, and only when it is a ColorCustomOption, saves
                        // its icon pack name.
                        if (colorOption is ColorCustomOption && m == 0) {
                            val iconpackName = colorOption.iconpack_name
                            SharedPrefsEditor.getInstance(context)
                                .putString("icon_pack_prefs", "icon_pack_name", iconpackName)
                        }
                    }
                    // Writes the whole array as one string_value to the preview or live config
                    // URI. Exactly one updated row counts as success and clears the manager's
                    // cache; any other count reports an error. No callback runs when the provider
                    // or its providerInfo is null.
                    val provider = ReferenceCleaner.getInstance(context).provider
                    if (provider != null) {
                        val providerInfo = provider.providerInfo
                        if (providerInfo != null) {
                            val values = ContentValues()
                            values.put("string_value", jsonArr.toString())
                            val url = provider.getUri(if (colorManager.isPreview) "color_cfg_preview" else "color_cfg")
                            if (colorManager.contentResolver.update(url, values, null, null) == 1) {
                                colorManager.cache.clear()
                                callback!!.onSuccess()
                            } else {
                                callback!!.onError(null)
                            }
                        }
                    }
                }
            }

            2 -> {
                // Wraps the two listeners in one ColorApplyCallback and applies the controller's
                // current options through branch 1 on the shared color executor.
                val section = owner as ColorSectionController
                val colorOptions = section.colorOptions
                val applyCallback = ColorApplyCallback(section, firstArg as ApplyListener, secondArg as ApplyListener)
                colorOptions.size
                // Calls within 500 ms of the last accepted one submit nothing. For example, with
                // lastApplyTime 10000 and now 10300, 300 < 500, so the apply is dropped.
                if (SystemClock.elapsedRealtime() - section.lastApplyTime >= 500) {
                    // The timestamp is set before submitting, so a repeat call during a slow apply
                    // is also throttled.
                    section.lastApplyTime = SystemClock.elapsedRealtime()
                    val colorManager = section.colorManager
                    ColorCustomizationManager.executor.submit(
                        DispatchRunnable(colorManager, 1, colorOptions, applyCallback)
                    )
                }
            }

            3 -> {
                // Handles an asynchronous broadcast: pendingResult must be non-null, and both file
                // steps catch their own exceptions so finish() is still reached after a failed
                // move or a failed set.
                val context = firstArg as Context
                val pendingResult = secondArg as BroadcastReceiver.PendingResult?
                val applicationContext = context.applicationContext
                val deviceContext = applicationContext.createDeviceProtectedStorageContext()
                // If a copy of the rotating wallpaper exists in the regular file area, it is moved
                // into device-protected storage, so the next step only has to look in
                // deviceContext.
                if (context.getFileStreamPath("rotating_wallpaper.jpg").exists()) {
                    try {
                        ActivityLauncher.moveRotatingWallpaperFile(
                            applicationContext,
                            deviceContext
                        )
                    } catch (e: Exception) {
                        ErrorLog.log(
                            applicationContext,
                            "RotationWallpaperUpdateReceiver",
                            "Failed to move rotating wallpaper file to device protected storage: " + e.message
                        )
                    }
                }
                val fileStreamPath = deviceContext.getFileStreamPath("rotating_wallpaper.jpg")
                if (fileStreamPath.exists()) {
                    try {
                        val injector = ImageSources.getInjector()
                        val preferences = injector.getPreferences(applicationContext)
                        // Only presentation mode 2 applies the file as the home wallpaper; with
                        // the default 1 or any other value, the file is left in place.
                        if (preferences.b.getInt("wallpaper_presentation_mode", 1) == 2) {
                            val bitmap = BitmapFactory.decodeFile(fileStreamPath.absolutePath)
                            val persister = (injector as BaseInjector).getWallpaperPersister(applicationContext)
                            val attributions = preferences.i()
                            val actionLabel = preferences.b.getString("home_wallpaper_action_label", null)
                            // Stored resource names are resolved to ids in the package of the
                            // preferences' context. A missing name gives 0, and getIdentifier also
                            // returns 0 for a name it cannot find.
                            val actionLabelId = if (actionLabel == null) {
                                0
                            } else {
                                val context2 = preferences.d_3
                                context2.resources.getIdentifier(actionLabel, "string", context2.packageName)
                            }
                            val actionIcon = preferences.b.getString("home_wallpaper_action_icon", null)
                            val actionIconId = if (actionIcon == null) {
                                0
                            } else {
                                val context3 = preferences.d_3
                                context3.resources.getIdentifier(actionIcon, "drawable", context3.packageName)
                            }
                            persister.setHomeWallpaper(
                                bitmap, attributions, actionLabelId, actionIconId, preferences.b.getString(
                                    "home_wallpaper_action_url",
                                    null
                                ), preferences.b.getString("home_wallpaper_collection_id", null)
                            )
                            // The file is deleted only after setHomeWallpaper returns; if anything
                            // above throws, the file stays on disk.
                            fileStreamPath.delete()
                        }
                    } catch (e: Exception) {
                        ErrorLog.log(
                            applicationContext,
                            "RotationWallpaperUpdateReceiver",
                            "Unable to set static wallpaper"
                        )
                    }
                }
                pendingResult!!.finish()
            }

            4 -> {
                // Branches 4 through 9 each restore the captured values' types by casting and pass
                // them unchanged to a static method on the owner's type.
                val listenerWrapper = owner as c7_2
                val adInfo = firstArg as zj
                val adData = secondArg as dh
                c7_2.b(listenerWrapper, adInfo, adData)
            }

            5 -> {
                val impressionDispatcher = owner as d5_2
                val impressionDataListener = firstArg as ImpressionDataListener
                val impressionData = secondArg as ImpressionData
                d5_2.b(impressionDispatcher, impressionDataListener, impressionData)
            }

            6 -> {
                val adLoader = owner as hm
                val adError = firstArg as LevelPlayAdError
                val adInfo2 = secondArg as LevelPlayAdInfo
                hm.r(adLoader, adError, adInfo2)
            }

            7 -> {
                // The call takes packageName before list, the reverse of the order they are stored
                // in.
                val abstractAdapter = owner as AbstractAdapter
                @Suppress("UNCHECKED_CAST")
                val list = firstArg as List<String>
                val packageName = secondArg as String
                com.ironsource.mediationsdk.c_2.c(abstractAdapter, packageName, list)
            }

            8 -> {
                // owner is cast as nullable here, so a null ad info is passed through as is.
                val adInfo3 = owner as LevelPlayAdInfo?
                val levelPlayAdError = firstArg as LevelPlayAdError
                val adEvents = secondArg as ml
                ml.m(
                    adInfo3,
                    levelPlayAdError,
                    adEvents
                )
            }

            9 -> {
                val recommendedAd = owner as w6_2
                val view2 = firstArg as View
                // The second view may be null and is forwarded as null.
                val view3 = secondArg as View?
                `w6_2$a`.b(recommendedAd, view2, view3)
            }

            10 -> {
                // Computes wallpaper offsets from where the crop rect sits on the display. Each
                // offset is the margin before the rect divided by both margins, or 0.5 when the
                // rect fills that axis. Example: display width 1080, rect left 100 and right 880
                // give margins 100 and 200, so xOffset = 100 / 300 ≈ 0.33.
                val asset = owner as BuiltInWallpaperAsset
                val point = asset.getDisplaySize()
                val rect = firstArg as Rect
                val left = rect.left
                val right = point.x - rect.right
                val xOffset = if (left + right == 0) {
                    0.5f
                } else {
                    left.toFloat() / (right + left.toFloat())
                }
                val top = rect.top
                val bottom = point.y - rect.bottom
                val yOffset = if (top + bottom == 0) {
                    0.5f
                } else {
                    top.toFloat() / (bottom + top.toFloat())
                }
                // When DeviceUtils.isAtLeastN() is true, the built-in wallpaper drawable is
                // fetched at the rect's size with those offsets. Otherwise the offsets are ignored
                // and the current wallpaper drawable is used. Either result must be a
                // BitmapDrawable for the cast below.
                val drawable = if (DeviceUtils.isAtLeastN()) WallpaperManager.getInstance(
                    asset.context
                ).getBuiltInDrawable(rect.width(), rect.height(), false, xOffset, yOffset) else WallpaperManager.getInstance(
                    asset.context
                ).drawable
                ThumbnailLoader.deliverBitmap(
                    secondArg as BitmapCallback?, (drawable as BitmapDrawable).bitmap
                )
            }

            11 -> {
                // Saves the file path under widgetName, then reloads the preview in each
                // still-reachable registered view tagged with that widget name.
                val file = owner as File
                val context = firstArg as Context
                val widgetName = secondArg as String
                val result = runCatching {
                    PrefUtils.putString(widgetName, file.path)
                    true
                }
                if (result.isSuccess) {
                    val viewMap = Request.previewViews

                    // Holds the map's monitor for both the walk and the removal, so other code
                    // synchronizing on the same map sees them as one step.
                    synchronized(viewMap) {
                        val references = viewMap[widgetName]
                        if (references != null) {
                            for (weakReference in references) {
                                val view = weakReference.get()
                                // Views whose weak reference was cleared, or whose tag now names a
                                // different widget, are skipped.
                                if (view?.getTag(R.id.preview_tag_id) == widgetName) {
                                    val tag = view.getTag(R.id.preview_tag_file_path)
                                    // The tagged path's extension is dropped, and the first
                                    // existing file among .png, .jpg, .jpeg, .svg and .9.png is
                                    // loaded, tried in that order. For example, /a/clock.webp
                                    // tries /a/clock.png first. A path whose last dot is at index
                                    // 0, or that has no dot, is skipped.
                                    if (tag is String && tag.lastIndexOf(".") > 0) {
                                        val substring = tag.subSequence(0, tag.lastIndexOf("."))
                                        var file2 = File("$substring.png")
                                        if (!file2.exists()) {
                                            file2 = File("$substring.jpg")
                                        }
                                        if (!file2.exists()) {
                                            file2 = File("$substring.jpeg")
                                        }
                                        if (!file2.exists()) {
                                            file2 = File("$substring.svg")
                                        }
                                        if (!file2.exists()) {
                                            file2 = File("$substring.9.png")
                                        }
                                        if (file2.exists()) {
                                            Request.loadPreview(context, view, file2)
                                        }
                                    }
                                }
                            }
                        }
                        // The registration list for widgetName is removed after the walk, whether
                        // or not any view was reloaded.
                        Request.previewViews.remove(widgetName)
                    }
                }
                // If putString threw, the list is removed without reloading, so those views are
                // not refreshed by this call.
                if (result.exceptionOrNull() != null) {
                    Request.previewViews.remove(widgetName)
                }
            }

            else -> {
                // Calls the provider's preview URI with method get_preview and the Bundle from
                // firstArg on the current thread. The reply, which may be null, is then posted
                // with the callback to the main looper inside a runnable built with 23.
                val previewClient = owner as PreviewClient
                val callback = secondArg as androidx.window.embedding.f_2?
                val call = previewClient.context.contentResolver.call(
                    previewClient.getUri("preview"), "get_preview", null, firstArg as Bundle?
                )
                val handlerMain = Handler(Looper.getMainLooper())
                handlerMain.post(
                    androidx.browser.trusted.d(
                        23,
                        callback,
                        call
                    )
                )
            }
        }
    }
}
