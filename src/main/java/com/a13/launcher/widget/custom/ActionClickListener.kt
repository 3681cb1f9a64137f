/*
 * Runs one of several unrelated screen actions on click, chosen by the actionType given at
 * construction. Each branch casts target to the class it expects and works only on that object.
 * The actions are launching a clock intent, stepping through the custom theme wizard, asking for
 * storage permission, opening a page in a custom tab, showing or navigating to wallpaper
 * fragments, toggling a UI preview, resetting search, and checking and queuing a video clip job.
 * Any actionType other than 0 to 10 falls through to the themed icon switch. A target of the wrong
 * class throws ClassCastException only when the click happens.
 */
package com.a13.launcher.widget.custom

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.callback2.TaggedCallback
import clip.ClipRequest
import com.android.customization.picker.theme.CustomThemeActivity
import com.android.customization.picker.theme.CustomThemeStepFragment
import com.android.customization.picker.theme.ThemeComponentStepFragment
import com.android.customization.picker.theme.ThemeDialogListener
import com.android.customization.picker.theme.ThemeNameStepFragment
import com.android.customization.picker.themedicon.ThemedIconSectionView
import com.android.wallpaper.model.LiveWallpaperInfo
import com.android.wallpaper.model.WallpaperSectionController
import com.example.search.SearchActivity
import com.launcher.android13.R
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity
import com.launcher.auto.wallpaper.settings.AboutActivity
import com.videoclip.VideoClipActivity
import com.weather.widget.LiuDigtalClock
import common.CollectionUtils
import app.launcher.util.CallbackDispatcher
import geometry.VideoSize
import helpers.ViewUtils
import java.util.Objects
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import media.BitmapUtils
import options.ThemeOption
import preview.PreviewActionHost
import preview.PreviewFragment
import preview.PreviewHost
import settings.SettingsFragment
import preview.WallpaperHelper
import sections.SectionController
import tasks.QueuedRunnable

class ActionClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val widgetView = target as ComposeClockWeatherWidgetView
                // When there is no clock intent, the click does nothing.
                val intent = LiuDigtalClock.getClockIntent(widgetView.context)
                if (intent != null) ViewUtils.launchIntent(widgetView.context, intent)
            }

            1 -> {
                val customThemeActivity = target as CustomThemeActivity
                // The step fragment now in the container decides what the button does. A fragment
                // of any other step type, or no fragment at all, reaches the else branch and
                // throws.
                val fragment = customThemeActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    as CustomThemeStepFragment?

                when (fragment) {
                    is ThemeComponentStepFragment -> {
                        val currentModel = customThemeActivity.themeStepState.builder

                        // The component step writes its chosen option into the shared builder
                        // before moving on, so later steps see every choice made so far.
                        fragment.optionController.applyTo(currentModel)

                        val nextStep = customThemeActivity.currentStep + 1
                        customThemeActivity.navigateToStep(nextStep) // Move to the next step
                    }
                    is ThemeNameStepFragment -> {
                        val stepState = customThemeActivity.themeStepState
                        val originalTheme = stepState.originalTheme
                        val themeId = originalTheme.themeId
                        val themeTitle = fragment.nameEditText.text.toString()

                        val builder = stepState.builder
                        // The new theme keeps the id of the theme being edited and takes the title
                        // typed in the name field.
                        builder.themeId = themeId
                        builder.title = themeTitle

                        val selectedTheme = builder.build()
                        // If the result matches the theme being edited, the duplicate search is
                        // skipped. Otherwise the first saved custom theme with the same content
                        // counts as a conflict. A null list of custom themes also means no
                        // conflict.
                        val conflictingCustomTheme = if (originalTheme.isEquivalent(selectedTheme)) {
                            null
                        } else {
                            customThemeActivity.themeManager.provider.customThemes
                                ?.firstOrNull { (it as ThemeOption).isEquivalent(selectedTheme) } as ThemeOption?
                        }

                        // Accepting hands the existing theme to ThemeDialogListener. Choosing "no
                        // thanks" only closes the dialog and leaves the new theme unapplied.
                        if (conflictingCustomTheme != null) {
                            // If a theme with the same content already exists, prompt the user
                            AlertDialog.Builder(customThemeActivity)
                                .setTitle(customThemeActivity.getString(R.string.use_style_instead_title, conflictingCustomTheme.title))
                                .setMessage(customThemeActivity.getString(R.string.use_style_instead_body, conflictingCustomTheme.title))
                                .setPositiveButton(customThemeActivity.getString(R.string.use_style_button, conflictingCustomTheme.title),
                                    ThemeDialogListener(0, customThemeActivity, conflictingCustomTheme))
                                .setNegativeButton(R.string.no_thanks, null).create().show()
                        } else {
                            // No saved theme with same content, go to apply the new theme
                            customThemeActivity.applyCustomTheme(selectedTheme)
                        }
                    }
                    else -> {
                        throw IllegalStateException("Unknown CustomThemeStepFragment")
                    }
                }
            }

            2 -> {
                val activity = target as GallerySettingsActivity
                // Below API 23, or when permission is already held, this branch does nothing.
                // Otherwise it asks for read access with request code 3, which the activity's
                // permission result handler has to match, unless CollectionUtils says to skip the
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !CollectionUtils.hasStoragePermission(activity)) {
                    val permissions = arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                    if (!CollectionUtils.shouldSkipPermissionRequest(activity)) {
                        activity.requestPermissions(permissions, 3)
                    }
                    return
                }
            }

            3 -> {
                val activity = target as AboutActivity
                val intent = CustomTabsIntent.Builder()
                    .setShowTitle(true).setToolbarColor(ContextCompat.getColor(activity, R.color.theme_primary)).build()

                // If no app can open the custom tab, ActivityNotFoundException is swallowed and
                // the click has no effect.
                try {
                    intent.launchUrl(activity, Uri.parse("https://www.androidexperiments.com/experiment/muzei"))
                } catch (_: ActivityNotFoundException) { }
            }

            4 -> {
                val controller = target as SectionController
                // The fragment is shown only while CollectionUtils reports the controller's host
                // as active.
                if (CollectionUtils.isActive(controller.host)) {
                    WallpaperHelper.showFragment((controller.activity as AppCompatActivity).getSupportFragmentManager(), 3, controller.destination)
                }
            }

            5 -> {
                val wallpaperSectionController = target as WallpaperSectionController
                val settingsFragment = SettingsFragment()
                (wallpaperSectionController.navigator as WallpaperHelper).navigateTo(settingsFragment)
            }

            6 -> {
                (target as PreviewActionHost).listener.onAction()
            }

            7 -> {
                val previewHost = target as PreviewHost
                // The last argument tells the setter whether the wallpaper being previewed is a
                // live wallpaper.
                previewHost.wallpaperSetter.requestDestination(previewHost.activity, previewHost.fragmentManager, previewHost, previewHost.wallpaperInfo is LiveWallpaperInfo)
            }

            8 -> {
                val fragment = target as PreviewFragment
                // The label and the spoken hint describe the new state. If the UI was shown, it is
                // now hidden, so the button offers to show it and the hint announces hiding.
                val currentShowingState = fragment.uiPreviewState.isUiShown
                (view as Button).setText(if (currentShowingState) R.string.show_ui_preview_text else R.string.hide_ui_preview_text)
                fragment.uiPreviewState.setUiShown(!currentShowingState)
                view.announceForAccessibility(fragment.getString(
                    if (currentShowingState) R.string.hint_hide_ui_preview else R.string.hint_show_ui_preview))
            }

            9 -> {
                val searchActivity = target as SearchActivity
                // Clearing the text, showing the empty and recent views and hiding results puts
                // search back to its starting layout.
                searchActivity.binding.searchInput.setText("") // Clear search input
                searchActivity.binding.emptyStateView.visibility = View.VISIBLE
                searchActivity.binding.recentView.visibility = View.VISIBLE
                searchActivity.binding.resultView.visibility = View.GONE
            }

            10 -> {
                val videoClipActivity = target as VideoClipActivity
                val startTimeMs = videoClipActivity.startTimeMs
                val endTimeMs = videoClipActivity.endTimeMs
                val originalDurationMs = videoClipActivity.durationMs

                // The clip must lie inside the video and last between 3 and 30 seconds
                val isTimeRangeValid: Boolean = originalDurationMs > 0 &&
                        endTimeMs <= originalDurationMs &&
                        startTimeMs >= 0 &&
                        endTimeMs <= 30000L + startTimeMs &&
                        endTimeMs >= startTimeMs + 3000

                // Worked example: with a duration of 60000, start 1000 and end 35000 fail, because
                // 35000 is more than 1000 + 30000, while end 4000 passes. A duration of zero or
                // less always fails and shows the toast.
                if (isTimeRangeValid) {
                    // The loading mask and loading view are shown before the job is queued, and
                    // nothing in this branch hides them again.
                    videoClipActivity.requireBinding().loadingMask.visibility = View.VISIBLE
                    videoClipActivity.requireBinding().loadingView.visibility = View.VISIBLE

                    val onClipVideoCallback = TaggedCallback(14)

                    var finalVideoWidth: Int
                    var finalVideoHeight: Int

                    // Fit-to-screen crops one side so the output has the screen's aspect ratio.
                    // Example: a 1080x2400 screen has a ratio of 0.45 and a 1920x1080 video about
                    // 1.78. The screen is narrower, so the width becomes 0.45 x 1080 = 486 and the
                    // height stays 1080.
                    if (videoClipActivity.fitScreen) { // Crop the video size to the screen's aspect ratio
                        val windowManager = videoClipActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val defaultDisplay = windowManager.defaultDisplay
                        val realDisplaySize = Point()
                        // getRealSize includes the system bars, so the ratio is that of the whole
                        // physical display.
                        defaultDisplay.getRealSize(realDisplaySize)

                        val inputFile = videoClipActivity.sourcePath()
                        val originalVideoDimensions = BitmapUtils.getVideoSize(videoClipActivity, videoClipActivity.videoUri, inputFile)

                        val realAspectRatio = realDisplaySize.x.toFloat() / realDisplaySize.y

                        finalVideoWidth = originalVideoDimensions.x
                        finalVideoHeight = originalVideoDimensions.y

                        val videoAspectRatio = finalVideoWidth.toFloat() / finalVideoHeight

                        // Equal ratios leave the size as it is. Only the side that is too long for
                        // the screen's shape is shortened, and neither side ever grows.
                        if (realAspectRatio > videoAspectRatio)
                            finalVideoHeight = (finalVideoWidth / realAspectRatio).toInt()
                        else if (realAspectRatio < videoAspectRatio)
                            finalVideoWidth = (realAspectRatio * finalVideoHeight).toInt()

                        // Odd sizes are rounded down to even numbers, for example 487 becomes 486.
                        if (finalVideoWidth % 2 != 0)
                            finalVideoWidth -= 1
                        if (finalVideoHeight % 2 != 0)
                            finalVideoHeight -= 1
                    } else { // Keep the video's own size
                        val inputFile = videoClipActivity.sourcePath()
                        val videoResolution = BitmapUtils.getVideoSize(videoClipActivity, videoClipActivity.videoUri, inputFile)
                        finalVideoWidth = videoResolution.x
                        finalVideoHeight = videoResolution.y
                    }

                    val inputFile = videoClipActivity.sourcePath()
                    val videoUri = videoClipActivity.videoUri

                    var frameRate = 0

                    // The frame rate is estimated from duration and frame count. Example: 10000 ms
                    // and 300 frames give a whole-number 33 ms per frame, and 1000 / 33 gives 30.
                    // A missing metadata value or any other exception is printed and leaves the
                    // rate at 0.
                    try {
                        val retriever = MediaMetadataRetriever().apply {
                            if (videoUri != null) setDataSource(videoClipActivity, videoUri) else setDataSource(inputFile)
                        }

                        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                        val frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)!!.toLong()

                        frameRate = (1000f / (durationMs / frameCount)).toInt()

                        try {
                            retriever.release()
                        } catch (ignored: Exception) {}
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    videoClipActivity.sourcePath()
                    videoClipActivity.outputPath()
                    // The rate is clamped to 24..60, so a failed estimate of 0 becomes 24.
                    val targetFrameRate = min(60, max(frameRate, 24))
                    val preset = ClipRequest(videoClipActivity.sourcePath(), videoClipActivity.outputPath())

                    preset.frameRate = targetFrameRate
                    val contentResolver: ContentResolver = videoClipActivity.contentResolver
                    val sourceUri = videoClipActivity.videoUri
                    preset.contentResolver = contentResolver
                    preset.context = videoClipActivity
                    preset.sourceUri = sourceUri
                    preset.callback = onClipVideoCallback
                    Objects.toString(onClipVideoCallback)
                    preset.fillMode = 2
                    // The output size is the cropped or original size worked out above. The start
                    // and end times are read again from the activity.
                    preset.outputSize = VideoSize(finalVideoWidth, finalVideoHeight)
                    preset.startTimeMs = videoClipActivity.startTimeMs
                    preset.endTimeMs = videoClipActivity.endTimeMs
                    preset.listener = CallbackDispatcher(videoClipActivity, 21)
                    // A single-thread executor is created only if the request has none. The clip
                    // job then runs off the click thread through QueuedRunnable.
                    if (preset.executor == null) {
                        preset.executor = Executors.newSingleThreadExecutor()
                    }
                    preset.executor!!.execute(QueuedRunnable(preset, 3))

                } else {
                    // A range that fails the check only shows a toast, and no loading views or job
                    // are started.
                    val message = videoClipActivity.getString(R.string.toast_time_not_correct)
                    CollectionUtils.showToast(videoClipActivity, message)
                }
            }

            else -> {
                // Every other actionType just flips the themed icon switch.
                val themedIconSectionView = target as ThemedIconSectionView
                themedIconSectionView.switchView.toggle()
            }
        }
    }
}
