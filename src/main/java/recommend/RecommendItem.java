package recommend;

/**
 * A recommended app: its name, package, store link and the key of its file.
 */
public final class RecommendItem {
    public String name;
    public String packageName;
    public String link;
    public String fileKey;
}
