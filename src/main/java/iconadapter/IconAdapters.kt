package iconadapter

import android.content.Context
import android.preference.PreferenceManager
import org.json.JSONObject

/**
 * Icon adapters: an adapter names the icon pack and the icon shape that the icons take.
 */
object IconAdapters {
    fun applyFromJson(context: Context, json: String?) {
        val adapter = JSONObject(json ?: return)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("pref_icon_adapter_id", adapter.optInt("id"))
            .putString("pref_icon_pack_name", adapter.optString("icon_pack_name"))
            .putString("pref_icon_adapter_shape", adapter.optString("icon_shape"))
            .commit()
    }
}
