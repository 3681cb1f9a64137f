/*
 * Pairs an id and an icon pack name with a list of color options, for Gson to map from JSON.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.android.customization.model.color.ColorCustomOption
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorSubJson(
    val id: Int,
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val  iconpack_name: String = "",
    val icon_colors: MutableList<ColorCustomOption>
)
