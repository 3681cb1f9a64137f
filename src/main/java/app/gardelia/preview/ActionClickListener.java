/*
 * Routes a click to one of several screens by an integer action code fixed at construction. Each
 * case casts the target to the type that code expects, so a mismatched target and code throw
 * ClassCastException on click. Code 0 either applies a video wallpaper or starts its download,
 * code 7 starts or retries a theme download after network and paid checks, and code 8 toggles a
 * theme's like, updating the shown count, the stored count and the liked flag together. Codes 1–6
 * and 9–11 each forward to their target, and any code outside 0–11 is treated as a back press on a
 * wallpaper list screen.
 */
package app.gardelia.preview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.a13.ad.billing.UpgradePrimeDialogActivity;
import com.a13.launcher.util.OsUtil;
import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.launcher.android13.R;
import com.launcher.sidebar.SidebarContainerView;
import com.launcher.theme.store.DownLoadButton;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.ThemeApplyActivity;
import com.launcher.theme.store.ThemeDownloadActivity;
import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import download.DownloadCallback;
import download.ThemeDownloadTask;

import model.ThemeInfo;

import network.NetworkUtil;

import prefs.PrefHelper;

import wallpaper.WallpaperHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases, and everything else
     * falls to default.
     */
    public final int action;
    /**
     * The screen or object the action works on. Its runtime type must match what the chosen case
     * casts it to.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                VideoPreviewActivity activity = (VideoPreviewActivity) target;
                // While the preview is playing, the click applies the wallpaper. Otherwise it
                // starts the download in the else branch.
                if (activity.videoView.isPlaying()) {
                    // getWallpaperInfo returns null when the current wallpaper is not a live
                    // wallpaper, so this branch covers the first-time apply.
                    WallpaperInfo info = WallpaperManager.getInstance(activity.getApplicationContext()).getWallpaperInfo();
                    if (info == null) {
                        // Every apply path calls F with setKey and E with fileName before anything
                        // else that uses them.
                        com.bumptech.glide.f_2.F(activity.context, activity.setKey);
                        com.bumptech.glide.f_2.E(activity.context, activity.fileName);
                        activity.wallpaperHelper.setToWallpaper(activity.context);
                        com.bumptech.glide.f_2.y(activity.context, R.string.first_set, Toast.LENGTH_LONG).show();
                        activity.finish();
                        return;
                    }

                    String packageName = info.getPackageName();
                    // The same first-time path is taken when another package's live wallpaper is
                    // set and GardeLiaService is not running.
                    if (!GardeLiaService.isRunning && !packageName.equals(activity.getPackageName())) {
                        com.bumptech.glide.f_2.F(activity.context, activity.setKey);
                        com.bumptech.glide.f_2.E(activity.context, activity.fileName);
                        activity.wallpaperHelper.setToWallpaper(activity.context);
                        com.bumptech.glide.f_2.y(activity.context, R.string.first_set, Toast.LENGTH_LONG).show();
                        activity.finish();
                        return;
                    }

                    // our wallpaper is already active: only switch the video
                    Intent changeIntent = new Intent("change_video");
                    // setPackage limits the change_video broadcast to receivers in this app's own
                    // package.
                    changeIntent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(changeIntent);
                    com.bumptech.glide.f_2.F(activity.context, activity.setKey);
                    com.bumptech.glide.f_2.E(activity.context, activity.fileName);

                    // The stored thumbnail is refreshed only when a thumbUrl is known: the old
                    // file is deleted and a new copy is fetched under the same name.
                    String thumbUrl = activity.thumbUrl;
                    if (thumbUrl != null) {
                        String fileString = activity.fileName;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(KKStoreTabHostActivity.rootPath);
                        String separator = File.separator;
                        stringBuilder.append(separator);
                        stringBuilder.append(".ThemePlay/wallpaper/thumb");
                        stringBuilder.append(separator);
                        stringBuilder.append("type_video_wallpaper");
                        stringBuilder.append(fileString);
                        stringBuilder.append(".png");
                        // Example: with rootPath /sdcard, a '/' separator and fileName abc, the
                        // path is /sdcard/.ThemePlay/wallpaper/thumb/type_video_wallpaperabc.png.
                        // No separator is placed between the prefix and fileName.
                        String file = stringBuilder.toString();
                        File checkExist = new File(file);
                        if (checkExist.exists()) {
                            checkExist.delete();
                        }

                        StringBuilder storeFolder = new StringBuilder();
                        storeFolder.append(KKStoreTabHostActivity.rootPath);
                        storeFolder.append(File.separator);
                        storeFolder.append(".ThemePlay/wallpaper/thumb");
                        String toLocation = storeFolder.toString();
                        // toLocation plus toName rebuild the same path that was deleted above, so
                        // the new download lands where the old file was.
                        String toName = "type_video_wallpaper" + fileString + ".png";

                        // An exception while starting the task is swallowed, so the second_set
                        // message and finish still run.
                        try {
                            new ThumbnailDownloadTask(thumbUrl, toLocation, toName).execute();
                        } catch (Exception e1) {
                        }
                    }
                    com.bumptech.glide.f_2.y(activity.context, R.string.second_set, Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    // The button stays unclickable while the download runs. The task receives the
                    // same button and moves it into its downloading state in onPreExecute.
                    activity.button.setClickable(false);
                    VideoDownloadTask videoDownloadTask = new VideoDownloadTask();
                    videoDownloadTask.activity = activity;
                    videoDownloadTask.videoUrl = activity.videoUrl;
                    videoDownloadTask.thumbUrl = activity.thumbUrl;
                    videoDownloadTask.fileName = activity.fileName;
                    videoDownloadTask.button = activity.button;
                    // The task checks the activity through this weak reference and returns early
                    // if it is gone or finishing.
                    videoDownloadTask.activityRef = new WeakReference<>(activity);
                    // Kept on the activity so the activity holds a handle to the running task.
                    activity.downloadTask = videoDownloadTask;
                    videoDownloadTask.execute();

                    com.bumptech.glide.d.v(activity.getApplicationContext(), "video_wp_click_download");
                }
                break;
            case 1:
                // Opens the system battery usage screen. NEW_TASK is set because the start comes
                // from a view's context, which need not be an activity.
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity handles the intent, startActivity throws, and the click then does
                // nothing.
                try {
                    ((SidebarContainerView) target).getContext().startActivity(intent);
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 2:
                new com.liveeffectlib.edit.EditConfigDialog().show(((EditActivity) target).getSupportFragmentManager(), "bottomCfg");
                break;
            case 3: {
                UpgradePrimeDialogActivity context = (UpgradePrimeDialogActivity) target;
                // Only a ticked box writes the no_show_popup_prime flag. In either case the event
                // is logged and the screen closes.
                if (context.noShowCheckBox.isChecked()) {
                    PrefHelper.getInstance(context).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                OsUtil.onEvent(context.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "later");
                context.finish();
                break;
            }
            case 4:
                ((ImageSelectorActivity) target).applySelection();
                break;
            case 5:
                Dialog dialog = (AlertDialog) target;
                if (dialog != null)
                    dialog.dismiss();
                break;
            case 6:
                WallpaperHelper wh = (WallpaperHelper) target;
                wh.restoreDefault();
                break;
            case 7:
                DownLoadButton downloadBtn = (DownLoadButton) target;
                // With no callback attached, the click does nothing.
                DownloadCallback downCallback = downloadBtn.callback;
                if (downCallback != null) {
                    // State 0 starts a download and state 2 retries. Any other state only runs the
                    // network check.
                    int state = downloadBtn.state;
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) downCallback;
                    // The network check comes first for every state, so a retry also needs a
                    // connection.
                    if (!NetworkUtil.isNetworkAvailable(themeDownloadActivity.getApplicationContext())) {
                        com.bumptech.glide.f_2.y(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (state == 0) {
                        // paid themes open the prime screen instead of downloading
                        if (themeDownloadActivity.themeInfo.isPaid && !themeDownloadActivity.primeChecked && !KKStoreTabHostActivity.isPrime) {
                            Intent intent1 = new Intent("PrimeActivity");
                            intent1.setPackage(themeDownloadActivity.getPackageName());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The action PrimeActivity is tried first, with
                            // com.launcher.PrimeActivity as the fallback. If neither resolves,
                            // nothing opens, and in every case the download is not started.
                            try {
                                themeDownloadActivity.startActivity(intent1);
                            } catch (Exception e) {
                                Intent intent2 = new Intent("com.launcher.PrimeActivity");
                                intent2.setPackage(themeDownloadActivity.getPackageName());
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    themeDownloadActivity.startActivity(intent2);
                                } catch (Exception e2) {
                                }
                            }
                            return;
                        }

                        //start download
                        if (NetworkUtil.isNetworkAvailable(themeDownloadActivity.getApplicationContext())
                                && !TextUtils.isEmpty(themeDownloadActivity.themeInfo.remoteId)) {
                            // The download starts only while the activity's own bound download
                            // button is still in state 0.
                            if (themeDownloadActivity.binding.downloadButton.state == 0) {
                                ThemeInfo info = themeDownloadActivity.themeInfo;
                                String remoteId = info.remoteId;
                                String fileName = info.fileName;
                                ThemeDownloadTask task = new ThemeDownloadTask(themeDownloadActivity, remoteId, fileName,
                                        themeDownloadActivity);
                                // Runs on the shared thread pool instead of the default serial
                                // executor, so it does not wait behind other AsyncTasks.
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        } else {
                            com.bumptech.glide.f_2.y(themeDownloadActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (state == 2) {
                        themeDownloadActivity.retry();
                    }
                }
                break;
            case 8:
                ThemeApplyActivity act = (ThemeApplyActivity) target;
                String key;
                // Themes with a remoteId use the online key and online like count; all others use
                // the local ones.
                if (act.themeInfo.remoteId != null) {
                    key = act.themeInfo.onlineKey;
                    act.likeCount = com.launcher.theme.ThemeLikeUtil.getThemeLikeNum(act, act.themeInfo.onlineLikes, key);
                    key = act.themeInfo.onlineKey;
                } else {
                    key = act.themeInfo.localKey;
                    act.likeCount = com.launcher.theme.ThemeLikeUtil.getThemeLikeNum(act, act.themeInfo.localLikes, key);
                    key = act.themeInfo.localKey;
                }
                // isLiked decides the direction: a theme not yet liked gains one like, and a liked
                // one loses one.
                act.isLiked = com.launcher.theme.ThemeLikeUtil.getThemeIsLike(act, key);
                String themekey;
                // Each branch updates in step the counter helper, the label, the stored count, the
                // matching count on themeInfo, the icon, the stored liked flag and
                // themeInfo.liked. Example: with likeCount 10 and not liked, the label shows 11,
                // 11 is stored, and the theme is marked liked.
                if (!act.isLiked) {
                    com.launcher.theme.ThemeLikeUtil.setLikeNumAdd(act.themeInfo);
                    act.views.likeCountView.setText(String.valueOf(act.likeCount + 1));
                    themekey = act.themeInfo.remoteId != null ? act.themeInfo.onlineKey : act.themeInfo.localKey;
                    com.launcher.theme.ThemeLikeUtil.setThemeLikeNum(act, (act.likeCount + 1), themekey);
                    if (act.themeInfo.remoteId != null) {
                        act.themeInfo.onlineLikes = act.likeCount + 1;
                    } else {
                        act.themeInfo.localLikes = act.likeCount + 1;
                    }
                    act.views.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    themekey = act.themeInfo.remoteId != null ? act.themeInfo.onlineKey : act.themeInfo.localKey;
                    com.launcher.theme.ThemeLikeUtil.setThemeIsLike(act, themekey, true);
                    act.themeInfo.liked = true;
                } else {
                    com.launcher.theme.ThemeLikeUtil.setLikeNumMin(act.themeInfo);
                    act.views.likeCountView.setText(String.valueOf(act.likeCount - 1));
                    themekey = act.themeInfo.remoteId != null ? act.themeInfo.onlineKey : act.themeInfo.localKey;
                    com.launcher.theme.ThemeLikeUtil.setThemeLikeNum(act, act.likeCount - 1, themekey);
                    if (act.themeInfo.remoteId != null) {
                        act.themeInfo.onlineLikes = act.likeCount - 1;
                    } else {
                        act.themeInfo.localLikes = act.likeCount - 1;
                    }
                    act.views.likeIcon.setImageResource(R.drawable.ic_love);
                    themekey = act.themeInfo.remoteId != null ? act.themeInfo.onlineKey : act.themeInfo.localKey;
                    com.launcher.theme.ThemeLikeUtil.setThemeIsLike(act, themekey, false);
                    act.themeInfo.liked = false;
                }
                break;
            case 9:
                MobclickAgent.onEvent(((SearchActivity) target).context, "search_SE_toolbar");
                break;
            case 10:
                ((com.liveeffectlib.search.SearchActivity) target).finish();
                break;
            case 11:
                ((WidgetWeatherActivity) target).finish();
                break;
            // Every code not matched above, including negative values and values above 11, lands
            // here.
            default:
                ((WallpaperListActivity) target).onBackPressed();
                break;
        }
    }
}
