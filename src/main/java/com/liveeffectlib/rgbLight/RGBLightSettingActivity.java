package com.liveeffectlib.rgbLight;

import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.views.LiveEffectSurfaceView;

/**
 * The RGB light effect's settings: its colours and the preview.
 */
public class RGBLightSettingActivity extends AppCompatActivity {
    public int[] colors;
    public LiveEffectSurfaceView lightPreview;
}
