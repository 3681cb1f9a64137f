/*
 * Loads the list of icon decorator resources in the background and publishes it through a lazily
 * made MutableLiveData. load reads a JSON array from the list URL and turns each entry's resources
 * into an IconMarkBean. It makes every image path and the preview absolute against that URL, then
 * posts the collected NodeBeans.
 */
package app.picker;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.customization.model.decorator.IconMarkBean;
import com.google.gson.Gson;
import com.lib.request.NodeBean;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CollectionUtils;
import util.DeviceUtils;

public final class LazyDataViewModel extends ViewModel {
    public final Lazy lazyData = CollectionUtils.createLazy(new com.ironsource.mediationsdk.b0_2(1));
    private boolean loading;

    /**
     * Fetches the downloadable resources (the icon decorators) once from the setting
     * icon_decorator_list_url, whose images are named relative to it, and hands them to lazyData.
     */
    public void load(Context context) {
        // The flag is set and never cleared, so any later call on this view model returns at once
        // and observers keep the first result.
        if (loading) {
            return;
        }
        loading = true;
        String list = DeviceUtils.getPrefs(context).getString("icon_decorator_list_url",
                "http://127.0.0.1:8765/decorator/list.json");
        com.bumptech.glide.f_2.EXECUTOR.execute(() -> {
            ArrayList<NodeBean> nodes = new ArrayList<>();
            try (InputStream in = new URL(list).openStream()) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject node = array.getJSONObject(i);
                    IconMarkBean mark = new Gson().fromJson(node.getJSONObject("resources").toString(), IconMarkBean.class);
                    for (int j = 0; j < mark.data.length; j++) {
                        // A relative entry such as a bare file name resolves against the list
                        // URL's directory; an absolute URL stays as it is.
                        mark.data[j] = new URL(new URL(list), mark.data[j]).toString();
                    }
                    nodes.add(new NodeBean(node.getString("name"), new URL(new URL(list), node.getString("preview")).toString(), mark));
                }
            } catch (Exception e) {
                // Any failure, including one malformed entry, ends the loop, but the nodes built
                // before it are still posted, possibly as an empty list.
                Log.w("LazyDataViewModel", "No resources from " + list, e);
            }
            ((MutableLiveData) lazyData.getValue()).postValue(nodes);
        });
    }
}
