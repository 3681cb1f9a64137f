package effect;

import com.liveeffectlib.LiveEffectItem;

/**
 * Hears which live effect the user picked.
 */
public interface EffectSelectListener {
    void onEffectSelected(LiveEffectItem item);
}
