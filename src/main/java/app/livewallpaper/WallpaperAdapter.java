/*
 * Shows a grid of live wallpaper items and, when a preview is tapped, either applies that
 * wallpaper at once or downloads its files first. onCreateViewHolder sizes each preview to
 * thumbWidth by thumbHeight and makes the adapter its click listener. onBindViewHolder stores the
 * adapter position in the preview's tag, which onClick reads back to find the item. For a
 * downloadable type whose files are missing, onClick shows the progress dialog and calls
 * startDownload with a type-specific Runnable that ResultHandler is given. downloadTask and
 * progressDialog are shared with DownloadDismissListener, which cancels the task when the dialog
 * closes.
 */
package app.livewallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import actions.ActionRunnable;
import dialog.DownloadProgressDialog;
import files.FileUtil;
import image.PreviewTransformation;
import app.billing.ResultHandler;
import app.billing.TaskRunnable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.t;
import com.launcher.android13.R;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.launcher.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.launcher.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.launcher.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.launcher.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.launcher.theme.store.livewallpaper.gardelia.VideoPreviewActivity;
import com.launcher.theme.store.livewallpaper.gardelia.GardeLiaService;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Last tapped item, written in onClick before any branch runs, even for types that apply
     * immediately.
     */
    public WallpaperItem2 selectedItem;
    /**
     * Used for every dialog, file path and CollectionUtils call, so it must be set before cells
     * are created or tapped.
     */
    public Context context;
    /**
     * Holds only the newest task; each startDownload overwrites it, and DownloadDismissListener
     * reads it to cancel.
     */
    public DownloadTask downloadTask;
    /**
     * Pixel height forced on every preview in onCreateViewHolder; left unset it stays 0.
     */
    public int thumbHeight;
    /**
     * Must be non-null whenever a cached video is tapped while the video service is stopped,
     * because onClick calls setToWallpaper on it.
     */
    public GardeLiaService videoService;
    /**
     * Cache path of the last tapped video item, rebuilt on each such tap.
     */
    public String localVideoPath;
    public int thumbWidth;
    /**
     * List of WallpaperItem2 whose indexes match adapter positions and the preview tags.
     */
    public ArrayList items;
    public DownloadProgressDialog progressDialog;

    /**
     * Builds the dialog only on the first call and reuses it afterwards, so the dismiss listener
     * is attached only once.
     */
    public final void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new DownloadProgressDialog(this.context, R.style.ThemeCustomDialog, R.layout.theme_download_dialog);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Window window = this.progressDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
            }
            // A back press may dismiss the dialog, which cancels the download through
            // DownloadDismissListener; taps outside it cannot.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnDismissListener(new DownloadDismissListener(this));
        }
        this.progressDialog.show();
    }

    /**
     * onClick passes saveDir for both directories, so the zip and its extracted folder sit side by
     * side, matching WallpaperItem2's wallpaperPath and folderPath.
     */
    public final void startDownload(String key, String saveDir, String extractDir, String zipName, Runnable successTask) {
        DownloadTask task = new DownloadTask();
        task.resultHandler = null;
        task.key = key;
        task.saveDir = saveDir;
        task.extractDir = extractDir;
        task.entries = new ArrayList();
        task.zipName = zipName;
        File file = new File(extractDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Replaces any earlier task reference without cancelling that task, so only the newest
        // task can be cancelled from the dialog.
        this.downloadTask = task;
        // ResultHandler is built with the adapter and successTask, the type-specific apply step.
        this.downloadTask.resultHandler = new ResultHandler(this, successTask);
        // Starts the AsyncTask with an empty parameter array.
        this.downloadTask.execute(new Void[0]);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        WallpaperItem2 item = (WallpaperItem2) this.items.get(position);
        ((t) c_2.i(this.context).i(item.imageUrl).t(new PreviewTransformation(this.context))).L(viewHolder.preview);
        // This tag is how onClick maps a tapped preview back to its entry in items.
        viewHolder.preview.setTag(position);
        // Capitalises the first letter and lowercases the rest, so "SPACE night" becomes "Space
        // night". An empty title throws, because substring(0, 1) needs at least one character.
        viewHolder.nameText.setText(item.title.substring(0, 1).toUpperCase() + item.title.substring(1).toLowerCase());
        // Cells are always shown without the prime icon; the layout may lack that view, hence the
        // null check.
        if (viewHolder.primeIcon != null) {
            viewHolder.primeIcon.setVisibility(View.GONE);
        }
        // Only video items show a view count. The listed non-video types hide the container, and
        // any other type keeps whatever visibility a recycled cell had.
        switch (item.type) {
            case "type_video_wallpaper":
                viewHolder.viewsContainer.setVisibility(View.VISIBLE);
                // Concatenation turns the int count into text, so 1200 shows as "1200".
                viewHolder.viewsText.setText("" + item.viewCount);
                return;
            case "xperiaz01":
            case "xperiaz02":
            case "xperiaz03":
            case "hypnotic_clock":
            case "type_water_ripple_wallpaper":
            case "gradient":
            case "space":
            case "bezier_clock":
            case "particle":
                viewHolder.viewsContainer.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the preview image has this adapter as its listener, set in onCreateViewHolder.
        if (v.getId() == R.id.iv_preview) {
            // Reads the position stored by onBindViewHolder; unboxing throws if the tag is
            // missing.
            int position = (Integer) v.getTag();
            WallpaperItem2 item = (WallpaperItem2) this.items.get(position);
            this.selectedItem = item;
            String key = item.key;
            // Download target shared with WallpaperItem2's wallpaperPath and folderPath, so the
            // zip name title + ".zip" lands where the existence checks look.
            String saveDir = KKStoreTabHostActivity.rootPath + File.separator + ".ThemePlay/wallpaper/LiveWallpaper";
            String zipName = item.title + ".zip";
            String type = item.type;
            Runnable runnable;
            // Each branch follows one pattern. If the needed file is already present, it stores
            // the settings and applies at once; otherwise it shows the dialog and picks the
            // Runnable to run after the download. backgroundPath is relative for the xperiaz,
            // water ripple and particle types, so it is joined to rootPath here.
            if (type.equals("xperiaz01")) {
                String backgroundJpgPath = item.backgroundPath;
                if (new File(KKStoreTabHostActivity.rootPath + File.separator + backgroundJpgPath).exists()) {
                    CollectionUtils.setXperiaZ01Background(this.context, backgroundJpgPath);
                    CollectionUtils.setLiveWallpaper(this.context, XperiaZ01WallpaperServices.class);
                    return;
                }
                showProgressDialog();
                runnable = new ActionRunnable(8, this, item);

            } else if (type.equals("type_water_ripple_wallpaper")) {
                String WaterBackgroundJpgPath = item.backgroundPath;
                String WaterMaskPngPath = item.maskPath;
                File bgFile = new File(KKStoreTabHostActivity.rootPath + File.separator + WaterBackgroundJpgPath);
                File maskFile = new File(KKStoreTabHostActivity.rootPath + File.separator + WaterMaskPngPath);
                if (bgFile.exists() && maskFile.exists()) {
                    CollectionUtils.setWaterRippleWallpaper(this.context, WaterBackgroundJpgPath, WaterMaskPngPath);
                    return;
                }
                showProgressDialog();
                runnable = new WaterRippleZ02ApplyTask(this, item, 0);
            } else if (type.equals("space")) {
                if (new File(item.wallpaperPath).exists()) {
                    CollectionUtils.setSpacePath(this.context, item.folderPath);
                    CollectionUtils.setLiveWallpaper(this.context, SpaceWallpaperServices.class);
                    return;
                }
                showProgressDialog();
                runnable = new WallpaperApplyTask(this, item, 1);
            } else if (type.equals("xperiaz02")) {
                String backgroundPath = item.backgroundPath;
                if (new File(KKStoreTabHostActivity.rootPath + File.separator + backgroundPath).exists()) {
                    CollectionUtils.setXperiaZ02Background(this.context, backgroundPath);
                    CollectionUtils.setLiveWallpaper(this.context, XperiaZ02WallpaperServices.class);
                    return;
                }
                showProgressDialog();
                runnable = new WaterRippleZ02ApplyTask(this, item, 1);
            } else if (type.equals("xperiaz03")) {
                String backgroundPath = item.backgroundPath;
                if (new File(KKStoreTabHostActivity.rootPath + File.separator + backgroundPath).exists()) {
                    CollectionUtils.setXperiaZ03Background(this.context, backgroundPath);
                    CollectionUtils.setLiveWallpaper(this.context, XperiaZ03WallpaperServices.class);
                    return;
                }
                showProgressDialog();
                runnable = new BezierZ03ApplyTask(this, item, 1);
            } else if (type.equals("gradient")) {
                CollectionUtils.setLiveWallpaper(this.context, GradientWallpaperService.class);
                return;
            } else if (type.equals("hypnotic_clock")) {
                // Hypnotic and bezier clock paths are already absolute, so FileUtil checks them
                // without rootPath.
                String backgroundPath = item.backgroundPath;
                if (FileUtil.fileExists(backgroundPath)) {
                    CollectionUtils.setHypnoClockBackground(this.context, backgroundPath);
                    CollectionUtils.setLiveWallpaper(this.context, Clock2WallpaperService.class);
                    return;
                }
                showProgressDialog();
                runnable = new WallpaperApplyTask(this, item, 0);
            } else if (type.equals("particle")) {
                String particlePath = item.backgroundPath;
                if (new File(KKStoreTabHostActivity.rootPath + File.separator + particlePath).exists()) {
                    // The particle name and background are both stored before the service is set.
                    CollectionUtils.setParticleName(this.context, item.title);
                    CollectionUtils.setParticleBackground(this.context, particlePath);
                    CollectionUtils.setLiveWallpaper(this.context, ParticleWallpaperServices.class);
                    return;
                }
                showProgressDialog();
                runnable = new TaskRunnable(7, this, item);
            } else if (type.equals("bezier_clock")) {
                String bezierPath = item.backgroundPath;
                if (FileUtil.fileExists(bezierPath)) {
                    CollectionUtils.setBezierClockName(this.context, item.title);
                    CollectionUtils.setBezierClockBackground(this.context, bezierPath);
                    CollectionUtils.setLiveWallpaper(this.context, BezierWallpaperService.class);
                    return;
                }
                showProgressDialog();
                runnable = new BezierZ03ApplyTask(this, item, 0);
            } else if (type.equals("type_video_wallpaper")) {
                String videoPath = item.imageUrl;
                String previewPath = item.previewUrl;
                // While the video service is already running, the preview screen always opens,
                // even if a cached copy exists.
                boolean isRunning = CollectionUtils.isServiceRunning(this.context, GardeLiaService.class.getName());
                if (!isRunning) {
                    // The cached copy lives at <external files dir>/GardeLia/<title>.mp4.
                    this.localVideoPath = this.context.getExternalFilesDir(null) + File.separator + ("GardeLia/" + item.title + ".mp4");
                    if (new File(this.localVideoPath).exists()) {
                        // The video is already on disk: apply it directly without the preview
                        com.bumptech.glide.f_2.F(this.context, this.localVideoPath);
                        com.bumptech.glide.f_2.E(this.context, item.title);
                        this.videoService.setToWallpaper(this.context);
                    } else {
                        // With no cached copy, the preview screen receives the remote video and
                        // preview URLs plus the position and title.
                        VideoPreviewActivity.startPreview(this.context, videoPath, previewPath, position, item.title);
                    }
                } else {
                    VideoPreviewActivity.startPreview(this.context, videoPath, previewPath, position, item.title);
                }
                return;
            } else {
                // Unknown types do nothing.
                return;
            }
            // Reached only by the branches that assigned runnable; saveDir doubles as the extract
            // directory.
            startDownload(key, saveDir, saveDir, zipName, runnable);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the cell itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.livewallpaper_list_item, parent, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(v);
        ImageView preview = (ImageView) v.findViewById(R.id.iv_preview);
        viewHolder.preview = preview;
        viewHolder.viewsContainer = (LinearLayout) v.findViewById(R.id.ll_views);
        viewHolder.viewsText = (TextView) v.findViewById(R.id.tv_views);
        viewHolder.nameText = (TextView) v.findViewById(R.id.wallpaper_name);
        viewHolder.primeIcon = (ImageView) v.findViewById(R.id.prime_icon);
        // Overrides the layout's preview size with thumbWidth and thumbHeight so every cell
        // matches.
        ViewGroup.LayoutParams layoutParams = preview.getLayoutParams();
        layoutParams.width = this.thumbWidth;
        layoutParams.height = this.thumbHeight;
        preview.setLayoutParams(layoutParams);
        // The adapter, not the holder, handles clicks, which is why the position travels in the
        // view tag.
        preview.setOnClickListener(this);
        return viewHolder;
    }
}
