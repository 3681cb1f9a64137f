/*
 * Runs one of several unrelated jobs chosen by taskType, with target, arg1 and arg2 cast to the
 * classes that branch expects. The branches apply a chosen clock widget type, run a throttled
 * refresh of color options on the color fetcher's executor, scale a bitmap and report back on the
 * main thread, or pass their arguments to static SDK routines. Arguments of the wrong class throw
 * ClassCastException when run() executes.
 */
package com.a13.launcher.widget.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.android.customization.model.color.ColorFetcher
import com.android.customization.model.color.ColorOptionLoader
import com.android.wallpaper.module.BitmapCallback
import com.ironsource.ct
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.ironsource.ts
import com.ironsource.vs
import com.ironsource.wm
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.android.customization.model.color.ColorBundle
import prefs.ImageSources

class TaskRunnable(private val target: Any, private val taskType: Int, private val arg1: Any, private val arg2: Any) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                (target as View).visibility = View.GONE
                val name = (arg1 as SamsungClockWidgetBean).name
                val fragment = arg2 as SamsungClockWidgetBottomDialogFragment
                ImageSources.setWidgetType(
                    fragment.requireContext(), fragment.samsungClockView.widgetId, name
                )
                fragment.samsungClockView.updateType(name)
                fragment.dismiss()
            }

            1 -> {
                val loader = target as ColorOptionLoader
                val manager = loader.manager
                val options = manager.colorOptions
                val callback = com.android.billingclient.api.b(loader, 1, arg1 as ColorBundle, arg2 as ColorBundle)
                options.size
                // Skip refreshes that come within 500 ms of the last one
                if (SystemClock.elapsedRealtime() - manager.lastRefreshTime >= 500L) {
                    manager.lastRefreshTime = SystemClock.elapsedRealtime()
                    val fetcher = manager.colorFetcher
                    ColorFetcher.executor.submit(
                        DispatchRunnable(fetcher, 1, options, callback)
                    )
                }
            }

            2 -> {
                val correctedBitmap = target as Bitmap
                val targetSize = arg1 as Rect
                val callback = arg2 as BitmapCallback
                // Scaling runs on whatever thread runs this task. Both the scaled result and an
                // OutOfMemoryError are posted to the main looper, so the callback is always
                // reached on the main thread.
                try {
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(correctedBitmap, targetSize.width(), targetSize.height(), true)
                    Handler(Looper.getMainLooper()).post(
                        androidx.profileinstaller.d(5, callback, scaledBitmap)
                    )
                } catch (e: OutOfMemoryError) {
                    Handler(Looper.getMainLooper())
                        .post(androidx.core.content.res.a_2(5, callback, e))
                }
            }

            3 -> {
                // The remaining cases only cast their three arguments and pass them to static SDK
                // calls.
                ct.j(target as Context, arg1 as vs, arg2 as ts)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                com.ironsource.mediationsdk.c_2.d(target as AdapterBaseInterface, arg1 as String, arg2 as List<Nothing>)
            }

            else -> {
                wm.d(target as Context, arg1 as LevelPlayInitRequest, arg2 as LevelPlayInitListener)
            }
        }
    }
}
