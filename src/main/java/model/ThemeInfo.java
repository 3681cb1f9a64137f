package model;

import java.util.ArrayList;

/**
 * A theme of the store, installed (packageName, localKey, localLikes) or online (remoteId,
 * fileName, onlineKey, onlineLikes): its name and tags, where its wallpaper is copied, whether it is
 * paid, and its likes.
 */
public class ThemeInfo {
    public String name;
    public ArrayList<String> tags = new ArrayList<>();
    public String packageName;
    public String wallpaperPath;
    public String themeId;
    public int likeNum;
    public boolean liked;
    public boolean isPaid;
    public String remoteId;
    public String fileName;
    public String onlineKey;
    public String localKey;
    public int onlineLikes;
    public int localLikes;
}
