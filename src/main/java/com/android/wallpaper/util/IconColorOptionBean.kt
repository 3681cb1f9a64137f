/*
 * Holds one icon style setting as mutable fields that Gson maps to and from JSON. The icon pack
 * name is read from either the "icon_pack_name" or the "iconpack_name" key.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.iconback.IconBackOption
import com.android.customization.model.mask.IconMaskOption
import com.android.customization.model.shadow.IconShadowOption
import com.android.customization.model.stroke.IconStrokeOption
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorOptionBean(
    var version: Int = 1,
    var id: Int = 0,
    var icon_backs: MutableList<IconBackOption> = mutableListOf(),
    var icon_decs: MutableList<IconDecOption> = mutableListOf(),
    var icon_mask: IconMaskOption? = null,
    var icon_stroke: IconStrokeOption = IconStrokeOption(),
    var icon_shadow: IconShadowOption = IconShadowOption(),
    var icon_shape:String = "",
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    var iconpack_name: String = "",
    @SerializedName("pre_method")
    var pre_method: String = "",
    var icon_colors: MutableList<ColorCustomOption> = mutableListOf()
) {

}
