package com.launcher.sidebar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sidebar tool: its icon above its label. The tools it opens are reached through the statics.
 */
public class BubbleTextView extends AppCompatTextView {

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the calculator app, when there is one. */
    public static void openCalculator(Context context) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Moves the ringer to its next mode: normal, vibrate, silent, normal. Silent needs the
     * do-not-disturb access; without it the ringer goes back to normal.
     */
    public static void openRingMode(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audio.getRingerMode();
        int next = mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
                : mode == AudioManager.RINGER_MODE_VIBRATE ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL;
        try {
            audio.setRingerMode(next);
        } catch (SecurityException e) {
            audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }
}
