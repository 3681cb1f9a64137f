package com.liveeffectlib;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.embedding.MultiPurposeCallback;

import com.liveeffectlib.views.LiveEffectSurfaceView;

import adapter.ListAdapter;

import java.util.ArrayList;

/**
 * The picture effect's settings: the effect's pictures, the picture slot being changed, the chosen
 * size and the preview.
 */
public class PictureEffectSettingActivity extends AppCompatActivity {
    public static final ArrayList pictureItems = new ArrayList();

    public final ArrayList bitmaps = new ArrayList();
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new MultiPurposeCallback(this, 15));
    public ListAdapter pictureAdapter;
    public LiveEffectSurfaceView preview;
    public String effectType;
    public int effectIndex;
    public int selectedValue;
    public int bitmapSize;

    /** Shows the picture effects in the preview. */
    public void updateEffect() {
        preview.setLiveEffectItems(pictureItems);
    }

    /** Marks the chosen value in the list. */
    public void updateViews() {
        pictureAdapter.selectedValue = "" + selectedValue;
        pictureAdapter.notifyDataSetChanged();
    }
}
