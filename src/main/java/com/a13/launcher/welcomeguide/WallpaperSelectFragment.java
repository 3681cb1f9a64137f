/*
 * Drives a wallpaper-picking screen: a fragment lists fixed wallpaper entries followed by
 * config-driven WallpaperItem entries, and static helpers prepare bundled wallpapers and load the
 * config list. A background task started by copyWallpaperToSdCard extracts three bundled zip
 * assets, rebuilds wallpaperInfos and sets wallpaperCopyState. Each fragment polls that flag once
 * a second, then hides its loader and applies the first wallpaper. addMoreWallpaperItems fills the
 * static sWallpaperItems and pushes a copy into every fragment registered in sListener through
 * onAddMore. The adapter reads each fragment's lists and selected index through the static
 * accessors, and clicks reach the preview view given to setPreviewView.
 */
package com.a13.launcher.welcomeguide;

import support.BitmapUtils;

import storage.ImageSources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.a13.launcher.Utilities;
import com.a13.launcher.databinding.WallpaperSelectLayoutBinding;
import com.bumptech.glide.f_2;
import com.launcher.android13.R;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.gallerio.compat.LiveWallpaperDisplayView;

import common.CollectionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.ResponseCallback;
import tasks.TaskExecutor;

import util.DeviceUtils;

public class WallpaperSelectFragment extends Fragment implements MoreWallpaperItemReqListener {

    /**
     * One-element flag shared across fragments. initWallpaperState sets it to true on its
     * background task, and checkProgress reads it on the UI thread.
     */
    public static final Boolean wallpaperCopyState[] = new Boolean[]{false};
    WallpaperSelectLayoutBinding binding;

    /**
     * Fixed entries occupy adapter positions 0 to size-1; config items follow them.
     */
    private final ArrayList<WallpaperSelectFragment$WallpaperInfo> wallpaperInfoList = new ArrayList<>();
    /**
     * This fragment's copy of sWallpaperItems. onAddMore replaces its contents under its own lock.
     */
    private final ArrayList<WallpaperItem> wallpaperCfgInfoList = new ArrayList<>();
    private WallpaperSelectFragment$Adapter adapter;
    private LiveWallpaperDisplayView displayView;
    /**
     * Adapter position of the chosen card, or -1 for none. Index 3 switches the screen to dark
     * style in updateTextViewStyle.
     */
    public int selected = -1;

    /**
     * Keyed by wallpaper name. initWallpaperState refills it with only the three bundled names
     * found in the saved data.
     */
    public static final HashMap<String, WallpaperItem> wallpaperInfos = new HashMap<>();
    /**
     * Config items for the whole process. Once this list is non-empty, addMoreWallpaperItems loads
     * nothing more.
     */
    public static final ArrayList<WallpaperItem> sWallpaperItems = new ArrayList<>();
    /**
     * Fragments waiting for config items. A fragment is added in onCreateView while the list is
     * still empty and removed in onDestroyView.
     */
    private static final HashSet<MoreWallpaperItemReqListener> sListener = new HashSet<>();
    /**
     * true means white default colours for the screen text and cards; false means black.
     */
    private boolean lightStyle = true;

    // Re-checks whether the bundled wallpapers are ready
    public static void refreshProgress(WallpaperSelectFragment fragment) {
        fragment.checkProgress();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.wallpaper_select_layout, container, false);
        // Cleared first so a recreated view does not add the fixed entry twice.
        wallpaperInfoList.clear();
        if (Utilities.IS_PARALLAX_LAUNCHER) {
            WallpaperSelectFragment$WallpaperInfo wallpaperInfo = new WallpaperSelectFragment$WallpaperInfo();
            wallpaperInfo.themePkg = "Colorful Wallpaper";
            wallpaperInfo.titleId = R.string.android_wallpaper_preview_name_1;
            wallpaperInfo.iconId = R.drawable.wallpaper_preview_aurora_light;
            wallpaperInfoList.add(wallpaperInfo);

        }
        // The adapter must exist before onAddMore runs below, because its notification is skipped
        // while adapter is null.
        adapter = new WallpaperSelectFragment$Adapter(this, binding.selectRv);
        // The lock spans both the emptiness check and the registration. If the list is filled,
        // onAddMore copies the current contents now. Otherwise this fragment goes into sListener
        // and receives onAddMore after later loads.
        synchronized (sWallpaperItems) {
            if (!CollectionUtils.isEmpty(sWallpaperItems)) {
                onAddMore();
            } else {
                synchronized (sListener) {
                    sListener.add(this);
                }
            }
        }
        // The host activity must implement View.OnClickListener, or this cast throws.
        binding.themeSelectGoto.setOnClickListener((View.OnClickListener) getActivity());
        // The toggle first re-derives the style from selected, then passes the inverse of
        // lightStyle to the preview.
        binding.styleToast.setOnClickListener(v -> {
            updateTextViewStyle();
            if (displayView != null) {
                displayView.updateWallpaperStyle(lightStyle == false);
            }
        });
        // Starts polling for the bundled copy, then sets the style from the current selection.
        checkProgress();
        updateTextViewStyle();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing this fragment keeps the static set from holding it and stops later loads from
        // calling onAddMore on it.
        synchronized (sListener) {
            sListener.remove(this);
        }
    }


    /**
     * Polls once a second until the background copy has finished, then hides the loader, selects
     * card 0 and applies the first bundled wallpaper. It expects setPreviewView to have been
     * called by then. Polling stops once the fragment is no longer added.
     */
    private void checkProgress() {
        if (wallpaperCopyState[0]) {
            binding.loading.setVisibility(View.GONE);
            selected = 0;
            displayView.applyWallpaperByName("Colorful Wallpaper");
        } else if (isAdded()) {
            binding.loading.postDelayed(this::checkProgress, 1000);
        }
    }

    /**
     * Returns a WallpaperInfo or a WallpaperItem by position, or null. For example, with one fixed
     * entry and ten config items, 4 gives config item 3 and 11 gives null.
     */
    public final Object getWallpaperSelected() {
        if (selected >= 0) {
            if (selected < wallpaperInfoList.size()) {
                return wallpaperInfoList.get(selected);
            } else if (selected - wallpaperInfoList.size() < wallpaperCfgInfoList.size()) {
                return wallpaperCfgInfoList.get(selected - wallpaperInfoList.size());
            }
        }
        return null;
    }

    /**
     * Replaces this fragment's list with a snapshot of the shared list. This can run on the
     * network callback thread, so the adapter notification is posted to the UI thread: the items
     * held before are changed, the ones past them inserted.
     */
    public final void onAddMore() {
        synchronized (wallpaperCfgInfoList) {
            final int oldSize = wallpaperCfgInfoList.size();
            wallpaperCfgInfoList.clear();
            wallpaperCfgInfoList.addAll(sWallpaperItems);
            // The sizes are captured here because the runnable may run later. For example, with
            // old 0, new 10 and one fixed entry, nothing is changed and ten cards are inserted
            // from position 1.
            final int newSize = wallpaperCfgInfoList.size();
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(wallpaperInfoList.size(), oldSize);
                        adapter.notifyItemRangeInserted(wallpaperInfoList.size() + oldSize, newSize - oldSize);
                    }
                });
            }
        }
    }

    public static void addMoreWallpaperItems(Context context) {
        // Returns at once when items are already loaded.
        if (!CollectionUtils.isEmpty(sWallpaperItems)) {
            return;
        }
        //read guide_wallpaper_cfg form local
        final String cfgWallpaper = context != null ? CollectionUtils.readFile(ImageSources.getFilesRoot(context) + File.separator + "guide_wallpaper_cfg") : "";
        if (TextUtils.isEmpty(cfgWallpaper)) {
            // The URL comes from the guide_wallpaper_cfg_url preference and falls back to the
            // string resource.
            f_2.m(DeviceUtils.getPrefs(context).getString("guide_wallpaper_cfg_url", context.getString(R.string.guide_wallpaper_cfg_url)), new Bundle(), new ResponseCallback() {
                @Override
                public void back(String s) {
                    // An empty response is ignored. The raw text is cached only when it parsed into
                    // items, so the next call parses the same text without a request.
                    if (!TextUtils.isEmpty(s)) {
                        ArrayList<WallpaperItem> list = new ArrayList<>();
                        parseWallpaperCfg(s, list);
                        // Items are added under the sWallpaperItems lock before sListener is read.
                        // onCreateView checks and registers under that same lock, so a new
                        // fragment either sees the filled list or is already registered when
                        // listeners are notified.
                        synchronized (sWallpaperItems) {
                            sWallpaperItems.addAll(list);
                        }
                        synchronized (sListener) {
                            // Each listener is cast to WallpaperSelectFragment, so only fragments
                            // may be registered.
                            for (MoreWallpaperItemReqListener listener : sListener) {
                                ((WallpaperSelectFragment) listener).onAddMore();
                            }
                        }
                        //write guide_wallpaper_cfg to local
                        if (context != null && !list.isEmpty()) {
                            CollectionUtils.writeFile(ImageSources.getFilesRoot(context) + File.separator + "guide_wallpaper_cfg", s);
                        }
                    }
                }
            });
        } else {
            //get wallpaper_cfg from local
            ArrayList<WallpaperItem> list = new ArrayList<>();
            // On the cached path, parsing and notifying both happen on the calling thread.
            parseWallpaperCfg(cfgWallpaper, list);

            synchronized (sWallpaperItems) {
                sWallpaperItems.addAll(list);
            }
            synchronized (sListener) {
                for (MoreWallpaperItemReqListener listener : sListener) {
                    ((WallpaperSelectFragment) listener).onAddMore();
                }
            }
        }
    }


    /**
     * Runs only when neither the zip nor the extracted folder exists at the path from e.G, so each
     * bundled wallpaper is prepared once. The asset name+".zip" is copied beside that path,
     * extracted into it by upZipFile, and then recorded as a new WallpaperItem.
     */
    private static void copyWallpaper(Context context, String name) {
        String destPath = com.bumptech.glide.e.G(context, name);
        File unzipZipFile = new File(destPath + ".zip");
        File out = new File(destPath);
        if (!unzipZipFile.exists() && !out.exists()) {
            try (InputStream in = context.getAssets().open(name + ".zip")) {
                boolean result = true;
                if (!unzipZipFile.exists()) {
                    try {
                        result = unzipZipFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (result) {
                    try (FileOutputStream os = new FileOutputStream(unzipZipFile)) {
                        // Copies in 256 KiB chunks until read returns 0 or -1.
                        int maxCount = 1024 * 256;
                        byte[] buffer = new byte[maxCount];
                        int count;
                        while ((count = in.read(buffer)) > 0) {
                            os.write(buffer, 0, count);
                        }
                        in.close();
                        os.flush();
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A partial zip would stop every later copy: the extraction below then fails.
                        unzipZipFile.delete();
                    }
                }
                // upZipFile deletes the zip after a full extraction. An IOException here skips the
                // item record below.
                upZipFile(unzipZipFile, destPath);

                // The item is marked downloaded, and its version is raised by one from the
                // constructor's value.
                WallpaperItem mWallpaperItem = new WallpaperItem(name);
                mWallpaperItem.downloaded = true;
                mWallpaperItem.version++;

                try {
                    // Every bundled wallpaper gets this same drawable as its preview image,
                    // written to the path from e.I.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wallpaper_preview_aurora_light);
                    String previewPath = com.bumptech.glide.e.I(context, name);
                    if (bitmap != null) {
                        com.bumptech.glide.e.d0(bitmap, previewPath);
                    }
                    long exactVersionCode = com.bumptech.glide.e.H(context, name);
                    mWallpaperItem.previewPath = previewPath;
                    mWallpaperItem.size = exactVersionCode;
                    com.bumptech.glide.e.d(context, mWallpaperItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Copies the bundled wallpapers on a background task
    public static void copyWallpaperToSdCard(Context context) {
        // The application context keeps the background task from holding the activity.
        Context sContext = context.getApplicationContext();
        new Throwable();
        TaskExecutor.execute(() -> initWallpaperState(sContext, sContext));
    }

    /**
     * Parses a JSON array of wallpaper entries into list. name, url and preview are required: a
     * missing one throws, and the catch ends parsing while keeping the items already added. Other
     * fields default to 0 or empty, and prime is true only when the value is 1.
     */
    public static void parseWallpaperCfg(String cfgWallpaper, ArrayList<WallpaperItem> list) {
        try {

            JSONArray jsonArray = new JSONArray(cfgWallpaper);
            String[] tabs = null;
            String[] tabsCn = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                WallpaperItem item = new WallpaperItem(name);
                String url = jsonObject.getString("url");
                String preview = jsonObject.getString("preview");
                int version = jsonObject.optInt("version", 0);
                long size = jsonObject.optLong("size", 0);
                int downloads = jsonObject.optInt("downloads", 0);
                int upvote = jsonObject.optInt("upvote", 0);
                int type = jsonObject.optInt("type", 0);
                String category = jsonObject.optString("category", "");
                String cn = jsonObject.optString("category_cn", "");
                String hdWallpaper = jsonObject.optString("hd_wallpaper", "");
                long hdWallpaperSize = jsonObject.optLong("hd_wallpaper_size", 0);
                boolean prime = jsonObject.optInt("prime", 0) == 1;

                // Entries with cfg_version above 3 are skipped; when the field is absent it counts
                // as 1.
                int cfg_version = jsonObject.optInt("cfg_version", 1);
                if (cfg_version > 3) {
                    continue;
                }
                JSONArray tab = jsonObject.optJSONArray("tab");
                if (tab != null && tab.length() > 0) {
                    tabs = new String[tab.length()];
                    for (int j = 0; j < tab.length(); j++) {
                        tabs[j] = tab.getString(j);
                    }
                }
                JSONArray tab_cn = jsonObject.optJSONArray("tab_cn");
                if (tab_cn != null && tab_cn.length() > 0) {
                    tabsCn = new String[tab_cn.length()];
                    for (int j = 0; j < tab_cn.length(); j++) {
                        tabsCn[j] = tab_cn.getString(j);
                    }
                }

                item.url = url;
                item.preview = preview;
                item.version = version;
                item.size = size;
                item.downloads = downloads;
                item.upvote = upvote;
                item.tabs = tabs;
                item.tabsCn = tabsCn;
                item.type = type;
                item.category = category;
                item.categoryCn = cn;
                item.hdWallpaper = hdWallpaper;
                item.hdWallpaperSize = hdWallpaperSize;
                item.prime = prime;

                list.add(item);
                // Stops once the list holds more than 9 items, so a list that starts empty ends
                // with at most 10.
                if (list.size() > 4 * 2 + 1) {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Extracts every file entry of zipFile under folderPath, then deletes the zip.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File desDir = new File(folderPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        ZipFile zf = new ZipFile(zipFile);
        for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            if (entry.isDirectory()) {
                continue;
            }
            // Each target path goes through BitmapUtils.prepareEntry first. If that throws,
            // extraction stops with the zip closed but kept, and files already written stay.
            File delLongFile = new File(folderPath, entry.getName());
            try {
                BitmapUtils.prepareEntry(delLongFile, folderPath);
            } catch (Exception e) {
                e.printStackTrace();
                zf.close();
                return;
            }
            File desFile = new File(desDir, entry.getName());
            // Parent folders are created for entries that sit in subfolders.
            if (!desFile.getParentFile().exists()) {
                Log.e("\u6d4b\u8bd5", "make=" + desFile.getParentFile().getAbsolutePath());
                desFile.getParentFile().mkdirs();
            }
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(desFile));
                 InputStream in = new BufferedInputStream(zf.getInputStream(entry))) {
                int count;
                byte[] buf = new byte[1024];
                // Uses a 1 KiB buffer; read returns -1 at the end of the entry.
                while ((count = in.read(buf, 0, 1024)) != -1) {
                    os.write(buf, 0, count);
                }
                in.close();
                os.close();
            }
        }
        zf.close();
        // delete the zip file
        try {
            File bundleFile = new File(zipFile.getAbsolutePath());
            bundleFile.delete();
        } catch (Exception e1) {
        }
    }

    public final void setPreviewView(LiveWallpaperDisplayView displayView) {
        this.displayView = displayView;
    }

    /**
     * Marks every config card, which starts after the fixed entries, as changed so it rebinds.
     */
    public static void notifyWallpaperListChanged(WallpaperSelectFragment fragment) {
        if (fragment.adapter != null) {
            fragment.adapter.notifyItemRangeChanged(fragment.wallpaperInfoList.size(),
                    fragment.wallpaperCfgInfoList.size());
        }
    }

    /**
     * These static accessors let the adapter reach private state. The lists returned are the
     * fragment's own instances, so changes made through them change the fragment.
     */
    public static LiveWallpaperDisplayView getDisplayView(WallpaperSelectFragment fragment) {
        return fragment.displayView;
    }

    public static ArrayList<WallpaperSelectFragment$WallpaperInfo> getWallpaperInfoList(WallpaperSelectFragment fragment) {
        return fragment.wallpaperInfoList;
    }

    public static ArrayList<WallpaperItem> getWallpaperCfgInfoList(WallpaperSelectFragment fragment) {
        return fragment.wallpaperCfgInfoList;
    }

    public static HashSet<MoreWallpaperItemReqListener> getsListener() {
        return sListener;
    }

    public static boolean isLightStyle(WallpaperSelectFragment fragment) {
        return fragment.lightStyle;
    }

    /**
     * Runs on the background task. It copies the three bundled wallpapers, then rebuilds
     * wallpaperInfos from the pref_mine_wallpaper_data JSON read through e.F, keeping only those
     * three names. It then selects index 0 and the first bundled wallpaper; a JSONException skips
     * those two settings.
     */
    public static void initWallpaperState(Context context, Context appContext) {
        copyWallpaper(context, "Colorful Wallpaper");
        copyWallpaper(context, "Orange Wallpaper");
        copyWallpaper(context, "Black Wallpaper");
        wallpaperInfos.clear();
        try {
            ArrayList<WallpaperItem> list = com.bumptech.glide.e.F(DeviceUtils.getPrefs(context).getString("pref_mine_wallpaper_data", ""));
            for (int i = 0; i < list.size(); i++) {
                String tag = list.get(i).name;
                if (TextUtils.equals(tag, "Colorful Wallpaper") || TextUtils.equals(tag, "Orange Wallpaper") || TextUtils.equals(tag, "Black Wallpaper")) {
                    wallpaperInfos.put(tag, list.get(i));
                }
            }
            DeviceUtils.setSelectedIndex(appContext, 0);
            DeviceUtils.setCurrentWallpaper(appContext, "Colorful Wallpaper");
        } catch (JSONException e) {
        }
        // Set last, so polling fragments see the flag only after all the copies have run, even
        // when the JSON failed.
        wallpaperCopyState[0] = true;
    }

    /**
     * Acts only when a preview view is set. selected 3 gives dark style with black controls, and
     * any other value gives light style with white. The host is told when it is a
     * QuickSettingActivity, and cards already bound keep their old colours until they rebind.
     */
    public final void updateTextViewStyle() {
        if (displayView != null) {
            if (selected == 3) {
                lightStyle = false;
                binding.chooseStyle.setTextColor(Color.BLACK);
                binding.styleToast.setColorFilter(Color.BLACK);
                if (getActivity() instanceof QuickSettingActivity) {
                    ((QuickSettingActivity) getActivity()).updateTextViewColor(false);
                }
            } else {
                lightStyle = true;
                if (getActivity() instanceof QuickSettingActivity) {
                    ((QuickSettingActivity) getActivity()).updateTextViewColor(true);
                }
                binding.chooseStyle.setTextColor(Color.WHITE);
                binding.styleToast.setColorFilter(Color.WHITE);
            }
        }
    }
}
