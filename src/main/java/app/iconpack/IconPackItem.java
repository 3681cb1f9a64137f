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

    /** The name of its icon pack, as the section's page lists it (empty for a heading). */
    @Override
    public String toString() {
        return bean == null ? "" : bean.getIconpack_name();
    }

    /** Whether this is the icon pack named by key, the one in use. */
    public boolean isActive(Object key) {
        return bean != null && bean.getIconpack_name().equals(key);
    }
}
