package app.state;

/**
 * Says whether a feature is turned on.
 */
public interface FeatureState {
    boolean isEnabled();
}
