package effects;

import com.liveeffectlib.LiveEffectItem;

/**
 * Told which live effect is chosen.
 */
public interface EffectListener {
    void applyEffect(LiveEffectItem item);
}
