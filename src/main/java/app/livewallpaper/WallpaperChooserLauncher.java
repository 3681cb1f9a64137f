/*
 * Opens a system screen for making serviceClass the live wallpaper, falling back to more generic
 * screens when the device cannot handle the first. Mode 0 tries three intents and catches only
 * ActivityNotFoundException. Any other mode tries two and swallows any exception.
 */
package app.livewallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class WallpaperChooserLauncher implements Runnable {
    public final int mode;
    public final Context context;
    public final Class serviceClass;

    public WallpaperChooserLauncher(Context context, Class serviceClass, int mode) {
        this.mode = mode;
        this.context = context;
        this.serviceClass = serviceClass;
    }

    @Override
    public final void run() {
        Intent intent;
        Context context;
        // Every path in case 0 returns, so it never falls through to the default branch.
        switch (this.mode) {
            case 0:
                context = this.context;
                try {
                    intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    // Naming the component lets the system open the preview for this service
                    // directly.
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, this.serviceClass));
                    // The context may not be an Activity, and starting an activity from one
                    // requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        // Generic chooser listing all live wallpapers, where the user must pick
                        // this one.
                        intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                        try {
                            // Last fallback, an action outside the standard wallpaper service
                            // actions; if that fails too, only the stack trace is printed.
                            intent = new Intent();
                            intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                }
            default:
                intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this.context, this.serviceClass));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    this.context.startActivity(intent);
                    return;
                } catch (Exception e4) {
                    Intent intent2 = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        this.context.startActivity(intent2);
                        return;
                    } catch (Exception e5) {
                        return;
                    }
                }
        }
    }
}
