package iconpack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a13.launcher.widget.custom.IconPackLoadRunnable;
import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconAdapterBeanV2;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.bumptech.glide.f_2;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Objects;

import callbacks.OptionsCallback;

/**
 * Builds the icon-pack section's options from the colour option files, the icon adapters in the
 * app's assets ("icon_adapter<id>.json"), that icon_pack_adapters.json lists by tag; results go
 * to the main thread.
 */
public class IconPackManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Builds the options on the app's background thread (the loader's default kind). */
    public void loadOptions(Context context, OptionsCallback callback) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("icon_pack_adapters.json"))) {
            IconAdapterBeanV2 adapters = new Gson().fromJson(reader, IconAdapterBeanV2.class);
            f_2.EXECUTOR.execute(new IconPackLoadRunnable(this, adapters, context, callback, 1));
        } catch (IOException e) {
            notifyFailure(callback);
        }
    }

    /** The full colour option of an adapter's entry, or null when its file is missing, unreadable or older than version. */
    public IconColorOptionBean loadColorOption(Context context, IconColorOptionBeanLite lite, int version) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("icon_adapter" + lite.getId() + ".json"))) {
            IconColorOptionBean bean = new Gson().fromJson(reader, IconColorOptionBean.class);
            return bean == null || bean.getVersion() < version ? null : bean;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void notifyFailure(OptionsCallback callback) {
        mainHandler.post(() -> callback.onError(null));
    }

    /** A colour without its own icon pack takes the one of its option. */
    public static void applyDefaults(IconColorOptionBean bean, ColorCustomOption option) {
        if (option.iconpack_name == null || option.iconpack_name.isEmpty()) {
            option.iconpack_name = bean.getIconpack_name();
        }
    }

    /** Drops the empty entries that a list in the JSON may have. */
    public static void normalizeColors(List colors) {
        colors.removeIf(Objects::isNull);
    }
}
