package com.a13.launcher.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * An icon theme: its appfilter gives the drawable that stands for each app's component.
 */
public class LauncherThemeUtil {

    /** The part of an icon that the theme's mask leaves out; empty until a mask is applied. */
    public static final Rect maskOutRect = new Rect();

    private final String mPackageName;
    private final HashMap<String, String> mDrawableNames = new HashMap<>();
    private Resources mThemeResources;

    public LauncherThemeUtil(Context context, String packageName) {
        mPackageName = packageName;
        try {
            mThemeResources = context.getPackageManager().getResourcesForApplication(packageName);
            int id = mThemeResources.getIdentifier("appfilter", "xml", packageName);
            if (id != 0) {
                XmlResourceParser parser = mThemeResources.getXml(id);
                for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                    if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        mDrawableNames.put(parser.getAttributeValue(null, "component"),
                                parser.getAttributeValue(null, "drawable"));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            // A theme that is not installed or has no readable appfilter themes no icon.
        }
    }

    /** The applied theme's package, or the launcher's own when none is applied; the preview reads the same. */
    public static String getThemePackageName(Context context, boolean forPreview) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_package_name", context.getPackageName());
    }

    /** The theme's drawable name for a component written as ComponentInfo{package/class}, or null. */
    public String getDrawableName(String component) {
        return mDrawableNames.get(component);
    }

    /** Each of the theme's icons once, by name. */
    public ArrayList<Drawable> getDrawables() {
        ArrayList<Drawable> drawables = new ArrayList<>();
        for (String name : new TreeSet<>(mDrawableNames.values())) {
            int id = mThemeResources.getIdentifier(name, "drawable", mPackageName);
            if (id != 0) {
                drawables.add(mThemeResources.getDrawable(id, null));
            }
        }
        return drawables;
    }

    public Drawable getDrawable(String component) {
        String name = getDrawableName(component);
        int id = name == null ? 0 : mThemeResources.getIdentifier(name, "drawable", mPackageName);
        return id == 0 ? null : mThemeResources.getDrawable(id, null);
    }
}
