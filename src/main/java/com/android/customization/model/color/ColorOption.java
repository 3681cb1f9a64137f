package com.android.customization.model.color;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A colour choice of the picker: its title, the theme settings it writes (packages), where it
 * comes from (source), its place there (index) and its palette style.
 */
public class ColorOption {
    public String title;
    public final Map<String, String> packages = new HashMap<>();
    public String source;
    public int index;
    public String style;

    /** Whether the manager is applying this option now. */
    public boolean isActive(ColorCustomizationManager manager) {
        return manager.colorOptions.contains(this);
    }

    /** The theme settings, with the time of the call under "_applied_timestamp" when asked. */
    public JSONObject getJsonPackages(boolean insertTimestamp) throws JSONException {
        JSONObject json = new JSONObject(packages);
        if (insertTimestamp) {
            json.put("_applied_timestamp", System.currentTimeMillis());
        }
        return json;
    }
}
