/*
 * Handles two option clicks, chosen by optionType. Type 0 applies a clock widget style from the
 * bottom sheet. It first downloads the style's config into the parallax clock config directory
 * when that file is missing or empty. Any other type opens a sort popup below the anchor view on
 * the parallax wallpaper screen.
 */
package com.a13.launcher.widget.custom

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import com.launcher.android13.R
import com.launcher.auto.wallpaper.sources.PopupActionListener
import com.lib.request.PrefUtils
import com.lib.request.Request
import com.gallerio.compat.ParallaxWallpaperActivity
import com.gallerio.compat.SortOptionClickListener
import java.io.File
import prefs.ImageSources

class WidgetOptionClickListener(private val owner: Any, private val extra: Any, private val anchorView: View, val optionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (optionType) {
            0 -> {
                val fragment = owner as SamsungClockWidgetBottomDialogFragment
                // If the fragment has no context, the click is ignored.
                val context = fragment.context ?: return

                val dir = PrefUtils.getConfigDir(fragment.requireContext(), "parallax_clock_cfg")
                val bean = extra as SamsungClockWidgetBean
                val file = File(dir, bean.name)
                // A zero-length file counts as missing, so it is downloaded again. During the
                // download, anchorView is made visible and the callback gets the fragment, that
                // view and the bean. This click then returns without applying the type.
                if (!file.exists() || file.length() <= 0) {
                    // 需下载
                    anchorView.visibility = View.VISIBLE
                    Request.download(context, bean.zip_url,
                        file, SamsungClockDownloadCallback(fragment, anchorView, bean))
                    return
                }

                // 无需下载
                val type = bean.name
                ImageSources.setWidgetType(
                    fragment.requireContext(),
                    fragment.samsungClockView.widgetId,
                    type
                )
                fragment.samsungClockView.updateType(type)
                fragment.dismiss()
            }

            else -> {
                val context = owner as ParallaxWallpaperActivity
                val contentView =  LayoutInflater.from(context)
                    .inflate(R.layout.parallax_wallpaper_sort_layout, extra as Toolbar, false)

                // The popup is 300 by 240 pixels and closes on touches outside it. The toolbar is
                // used only to give the inflated layout its params, without attaching the layout
                // to it.
                val popupWindow = PopupWindow(contentView, 300, 240)
                popupWindow.isOutsideTouchable = true
                popupWindow.showAsDropDown(anchorView)

                // The listener for each sort entry receives the activity and the popup window. A
                // missing view id throws NullPointerException.
                contentView.findViewById<View>(R.id.sort_latest)!!.setOnClickListener(SortOptionClickListener(0, context, popupWindow))
                contentView.findViewById<View>(R.id.sort_liked)!!.setOnClickListener(PopupActionListener(1, context, popupWindow))
            }
        }
    }
}
