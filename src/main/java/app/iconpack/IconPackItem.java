package app.iconpack;

import com.android.wallpaper.util.IconColorOptionBean;

/** An icon pack of the icon-pack section: its colour option and the category (tag) it is listed under. */
public class IconPackItem {
    public final IconColorOptionBean bean;
    public final String category;

    public IconPackItem(IconColorOptionBean bean, String category) {
        this.bean = bean;
        this.category = category;
    }

    /** Whether this is the icon pack named by key, the one in use. */
    public boolean isActive(Object key) {
        return bean != null && bean.getIconpack_name().equals(key);
    }
}
