/*
 * Saves the weather widget type chosen in the bottom sheet for the widget's id, applies it to the
 * widget view, and tells the adapter its data changed so every row is redrawn.
 */
package com.a13.launcher.widget.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import prefs.ImageSources

class WidgetTypeClickListener(
    private val fragment: ParallaxWeatherWidgetBottomDialogFragment,
    private val widgetCfg: ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean,
    private val adapter: RecyclerView.Adapter<*>)
    : View.OnClickListener {
    override fun onClick(view: View) {
        // A null type throws here, before anything is saved.
        ImageSources.setWidgetType(
            fragment.requireContext(),
            fragment.parallaxWeatherWidgetView.widgetId,
            widgetCfg.type!!
        )
        fragment.parallaxWeatherWidgetView.updateType(widgetCfg.type!!)
        adapter.notifyDataSetChanged()
    }
}
