package provider;

/**
 * Says whether the selected image source can be used now.
 */
public interface SourceProvider {
    boolean isAvailable();
}
