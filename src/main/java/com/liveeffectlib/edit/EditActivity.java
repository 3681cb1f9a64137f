/*
 * Runs the live-effect editor: it starts with one background item shown in the first slot, stores
 * its edit state and pick request under this activity, and wires the photo, GIF and settings
 * buttons. A receiver for action_change_live_effect_item is registered in onCreate and
 * unregistered in onDestroy, so it only listens while the activity exists.
 */
package com.liveeffectlib.edit;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.core.content.ContextCompat;

import app.callback.ActionCallback;
import app.callback.CallbackHub;
import app.gardelia.preview.ActionClickListener;
import app.gardelia.preview.ActionDispatchReceiver;
import app.launcher.util.CallbackDispatcher;

import com.launcher.android13.R;
import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.LiveEffectItem;

import editor.BaseEditActivity;
import editor.EditState;

import imagepicker.ImagePickerActivity;
import imagepicker.PickRequest;

import java.util.ArrayList;

/**
 * The live-effect editor: its effect items, whether they changed, and the effect slots showing
 * them. Picked photos reach the items through the edit state, a picked GIF through the pick
 * request; an effect chosen in a settings screen comes as action_change_live_effect_item.
 */
public class EditActivity extends BaseEditActivity {
    /**
     * Effect items in slot order; slot 0 holds the background item added in onCreate.
     */
    public final ArrayList items = new ArrayList();
    public boolean itemsChanged;
    public EffectContainerView effectContainer;
    private ActionDispatchReceiver itemReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_effect_edit);
        effectContainer = findViewById(R.id.effect_container);
        items.add(new BackgroundItem());
        // Passes a copy, so refreshItems cannot change items through its argument.
        refreshItems(new ArrayList(items));
        // Both maps are keyed by this activity, so its state and pick request can be looked up
        // from it.
        STATE_HOLDER.put(this, new EditState(new ActionCallback(this, 0)));
        ImagePickerActivity.pickRequests.put(this, new PickRequest(new CallbackDispatcher(this, 0)));
        // Registered in onCreate because the result API requires launchers to be registered before
        // the activity is started.
        ActivityResultLauncher<PickVisualMediaRequest> photos =
                registerForActivityResult(new PickMultipleVisualMedia(), new CallbackHub(this, 16));
        ActivityResultLauncher<PickVisualMediaRequest> gif =
                registerForActivityResult(new PickVisualMedia(), (ActivityResultCallback) new CallbackDispatcher(this, 0));
        // The photo picker is limited to images; the GIF picker below to the image/gif type and a
        // single file.
        findViewById(R.id.edit_add_photo).setOnClickListener(v -> photos.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build()));
        findViewById(R.id.edit_add_gif).setOnClickListener(v -> gif.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(new PickVisualMedia.SingleMimeType("image/gif")).build()));
        findViewById(R.id.edit_settings).setOnClickListener(new ActionClickListener(this, 2));
        itemReceiver = new ActionDispatchReceiver(this, 2);
        // Not exported, so other apps cannot deliver this action to the receiver.
        ContextCompat.registerReceiver(this, itemReceiver, new IntentFilter("action_change_live_effect_item"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(itemReceiver);
        super.onDestroy();
    }

    /** Shows the items, in order, in the editor's effect slots. */
    public void refreshItems(ArrayList list) {
        // Item i goes to slot i and the container adds missing slots; slots past the list's end
        // keep what they showed.
        for (int i = 0; i < list.size(); i++) {
            effectContainer.setEffectItem((LiveEffectItem) list.get(i), i);
        }
    }
}
