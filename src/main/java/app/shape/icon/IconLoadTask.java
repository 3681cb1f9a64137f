/*
 * Loads and reshapes the app icons shown by IconShapeSettingActivity, as a Runnable whose mode
 * picks the job. Mode 0 resolves each entry in the activity's static apps list to its launcher
 * icon through PackageManager, appends one bitmap per entry to appIcons, then calls onIconsLoaded.
 * Any other mode rebuilds the icon of every entry. It clears the shared processed-icon cache and
 * initialises IconRenderer. Then, for each app, it either applies the saved shape or, when shaping
 * is off, keeps the default icon, rendering it as a squircle only in one launcher package. Each
 * result is posted through runOnUiThread.
 */
package app.shape.icon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.android.wallpaper.module.IconOptions;
import com.extra.iconshape.activity.IconShapeSettingActivity;

import java.util.List;

import shape.ShapePrefs;

import model.IconEntry;

import common.ViewUtils;

import adaptiveshape.AdaptiveIconShape;
import adaptiveshape.IconProcessor;
import adaptiveshape.IconRenderer;
import adaptiveshape.IconStyle;

public final class IconLoadTask implements Runnable {
    /**
     * 0 loads the original icons. Any other value reshapes them.
     */
    public final int mode;
    public final com.extra.iconshape.activity.IconShapeSettingActivity activity;

    public IconLoadTask(com.extra.iconshape.activity.IconShapeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap icon;
        switch (mode) {
            case 0:
                IconShapeSettingActivity activity = this.activity;
                PackageManager packageManager = activity.getPackageManager();
                // Exactly one bitmap is appended per app, in order, so appIcons at a given index
                // matches apps at the same index. The reshape mode relies on that alignment.
                for (int index = 0; index < IconShapeSettingActivity.apps.size(); index++) {
                    IconEntry iconEntry = (IconEntry) IconShapeSettingActivity.apps.get(index);
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(iconEntry.intent, 0);
                    // The first resolved activity's icon is used when several match. With no
                    // match, a bitmap made from the entry's current icon is added instead, so the
                    // entry still gets one.
                    if (queryIntentActivities.size() > 0) {
                        Drawable loadIcon = queryIntentActivities.get(0).loadIcon(packageManager);
                        activity.appIcons.add(ViewUtils.drawableToBitmap(loadIcon, activity.getApplicationContext()));
                    } else {
                        activity.appIcons.add(Bitmap.createBitmap(iconEntry.icon));
                    }
                }
                activity.onIconsLoaded();
                return;
            default:
                final IconShapeSettingActivity activity2 = this.activity;
                activity2.isRefreshing = true;
                activity2.iconProcessor.getClass();
                // Clearing the static cache means this run starts with no icons marked as
                // processed. The squircle branch below adds each icon it renders.
                IconProcessor.processedIcons.clear();
                IconRenderer.init(activity2);
                // With an empty apps list, nothing is reshaped or posted.
                if (IconShapeSettingActivity.apps.size() > 0) {
                    for (int index = 0; index < IconShapeSettingActivity.apps.size(); index++) {
                        IconEntry iconEntry2 = (IconEntry) IconShapeSettingActivity.apps.get(index);
                        // Uses the loaded icon for this index when mode 0 has produced one, and
                        // otherwise falls back to defaultIcons. For example, with 5 apps and 3
                        // loaded icons, indexes 3 and 4 read defaultIcons, which must then hold at
                        // least index + 1 entries.
                        Bitmap bitmap = (Bitmap) ((activity2.appIcons.size() > index ? activity2.appIcons : activity2.defaultIcons).get(index));
                        // The shape preference is read again for each app inside the loop.
                        if (ShapePrefs.isShapeEnabled(activity2.getApplicationContext())) {
                            IconProcessor iconProcessor = activity2.iconProcessor;
                            Context applicationContext = activity2.getApplicationContext();
                            IconOptions iconOptions = new IconOptions();
                            iconProcessor.getClass();
                            // The shape is applied to the original bitmap, not to iconEntry.icon.
                            // Repeated runs therefore start from the same source instead of
                            // reshaping an already shaped icon.
                            icon = iconProcessor.createIcon(bitmap, ShapePrefs.getShape(applicationContext), iconOptions, 0);
                            iconEntry2.icon = icon;
                        } else {
                            // With shaping off, the default icon is used even when a loaded icon
                            // exists for this index.
                            icon = (Bitmap) activity2.defaultIcons.get(index);
                            // Only when this app's own package is com.color.launcher is the
                            // default icon rendered as a squircle. In any other package, the
                            // default icon is shown unchanged.
                            if ("com.color.launcher".equals(activity2.getPackageName())) {
                                IconProcessor iconProcessor2 = activity2.iconProcessor;
                                activity2.getApplicationContext();
                                AdaptiveIconShape adaptiveIconShape = AdaptiveIconShape.SQUIRCLE;
                                IconOptions iconOptions2 = new IconOptions();
                                iconProcessor2.getClass();
                                IconStyle[] iconStyles = new IconStyle[1];
                                // extractStyles fills iconStyles[0]. Its flags and alpha are reset
                                // below before rendering.
                                IconProcessor.extractStyles(icon, iconStyles);
                                IconStyle iconStyle = iconStyles[0];
                                iconStyle.flags = 0;
                                int renderFlags = (TextUtils.equals("", "com.android.vending") || IconProcessor.excludedPackages.contains("")) ? -1 : 0;
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    iconStyles[0] = new IconStyle(iconStyles[0].scale, iconStyles[0].primaryColor, iconStyles[0].secondaryColor, AdaptiveIconShape.NONE, iconStyles[0].background);
                                }
                                IconStyle iconStyle2 = iconStyles[0];
                                iconStyle2.alpha = 1.0f;
                                iconStyle2.scale *= 1.0f;
                                iconStyle2.flags = 0;
                                // If render returns null, the unrendered default icon is kept.
                                Bitmap rendered = IconRenderer.render(adaptiveIconShape, icon, IconProcessor.renderConfig, iconStyles[0], renderFlags, iconOptions2);
                                if (rendered != null) {
                                    icon = rendered;
                                }
                                // Marks this bitmap in the shared cache that was cleared at the
                                // start of the run.
                                IconProcessor.processedIcons.put(icon, Boolean.TRUE);
                                iconEntry2.icon = iconProcessor2.createIcon(icon, adaptiveIconShape, iconOptions2, 0);
                            } else {
                                iconEntry2.icon = icon;
                            }
                        }
                        // Each entry is posted to the UI thread as soon as it is ready, so icons
                        // update one at a time rather than after the whole loop.
                        activity2.runOnUiThread(new IconUpdateRunnable(this, iconEntry2, index));
                    }
                    return;
                }
                return;
        }
    }
}
