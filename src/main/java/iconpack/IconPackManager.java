package iconpack;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorOptionBeanLite;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Objects;

import callbacks.OptionsCallback;

/**
 * Builds the icon-pack section's options from the colour option files in the app's
 * icon_color_options folder ("<id>.json"); results go to the main thread.
 */
public class IconPackManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The full colour option of an adapter's entry, or null when its file is missing, unreadable or older than version. */
    public IconColorOptionBean loadColorOption(Context context, IconColorOptionBeanLite lite, int version) {
        File file = new File(context.getFilesDir(), "icon_color_options/" + lite.getId() + ".json");
        try (Reader reader = new FileReader(file)) {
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
