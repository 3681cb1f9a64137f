package breathlight;

import android.widget.ImageView;

import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

/**
 * One colour of the breath light: its place in the activity's colours, and the chip showing it.
 */
public final class ColorSlot {
    public final BreathLightSettingActivity activity;
    public final int index;
    public final ImageView preview;
    public final int[] colors;

    public ColorSlot(BreathLightSettingActivity activity, int index, ImageView preview) {
        this.activity = activity;
        this.index = index;
        this.preview = preview;
        this.colors = activity.colors;
    }
}
