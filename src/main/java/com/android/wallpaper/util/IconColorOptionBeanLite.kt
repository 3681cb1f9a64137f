/*
 * Read-only subset of the icon option fields, for Gson to map from JSON: the id, pack name,
 * pre-method and shape strings.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IconColorOptionBeanLite(
    val id: Int,
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val  iconpack_name: String = "",
    @SerializedName("pre_method")
    val pre_method: String = "",
    @SerializedName("icon_shape")
    val icon_shape: String = ""
) {
}
