/*
 * Lets the user fill numbered picture slots with picked photos and choose a size from a fixed
 * list, then saves the slot and size in the default shared preferences and shows every slot in the
 * preview. onCreate reads the saved slot and size, wires the size list and two number dialogs,
 * then runs updateEffect before updateViews. That order matters: updateEffect grows pictureItems
 * until effectIndex has an entry, and updateViews reads that entry.
 */
package com.liveeffectlib;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.MultiPurposeCallback;

import app.callback.ActionCallback;
import app.callback.CallbackHub;
import app.callback2.TaggedCallback;
import app.util.MultiAdapter;

import com.launcher.android13.R;
import com.liveeffectlib.views.LiveEffectSurfaceView;

import adapter.ListAdapter;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * The picture effect's settings: the effect's pictures (pictureItems, the photos of each picture
 * slot), the slot being changed (effectIndex), the chosen size and the preview. The slot and size
 * are kept in pref_picture_effect_index and pref_picture_effect_size; an opener may name the slot
 * in extra_effect_index.
 */
public class PictureEffectSettingActivity extends AppCompatActivity {
    /**
     * The offered sizes, as text; rows show them in this order and are checked by text comparison,
     * so "64" is checked when 64 is saved.
     */
    private static final String[] SIZES = {"32", "64", "96", "128"};

    /**
     * Static, so the slots outlive this activity and are shared by every instance in the process;
     * entry i holds slot i's photos.
     */
    public static final ArrayList pictureItems = new ArrayList();

    /**
     * Photos picked but not yet placed; updateEffect moves them into the current slot and empties
     * this list.
     */
    public final ArrayList bitmaps = new ArrayList();
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new MultiPurposeCallback(this, 15));
    public ListAdapter pictureAdapter;
    public LiveEffectSurfaceView preview;
    public String effectType;
    public int effectIndex;
    public int selectedValue;
    public int bitmapSize;
    private TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_effect_setting);
        preview = findViewById(R.id.picture_preview);
        stateView = findViewById(R.id.picture_state);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        effectIndex = prefs.getInt("pref_picture_effect_index", 0);
        // Both start from the saved size, 64 if none is saved; selectedValue is the size being
        // chosen, bitmapSize the size last applied by updateEffect.
        selectedValue = bitmapSize = prefs.getInt("pref_picture_effect_size", 64);
        effectType = getIntent().hasExtra("extra_effect_type") ? getIntent().getStringExtra("extra_effect_type") : "picture_disc";
        ActionCallback sizes = new ActionCallback(this, 0);
        pictureAdapter = new ListAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CheckedTextView view = (CheckedTextView) holder.itemView;
                view.setText(SIZES[position]);
                // Here selectedValue resolves to the adapter's own string field, set in
                // updateViews, so this is a text comparison.
                view.setChecked(TextUtils.equals(selectedValue, SIZES[position]));
                // Each row passes its own size string, so a tap on the third row hands over "96".
                view.setOnClickListener(v -> sizes.onSizeEntered(SIZES[position]));
            }

            @Override
            public int getItemCount() {
                return SIZES.length;
            }
        };
        RecyclerView list = findViewById(R.id.picture_sizes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(pictureAdapter);
        // Both buttons open the same number dialog; only the listener that gets the text differs.
        findViewById(R.id.picture_index).setOnClickListener(v -> ask(new TaggedCallback(this, 0)::setIndexFromString));
        findViewById(R.id.picture_photos).setOnClickListener(v -> ask(new CallbackHub(this, 0)::onTextConfirmed));
        if (getIntent().hasExtra("extra_effect_index")) {
            // The opener's index is applied before updateEffect runs, so the first update already
            // works on that slot.
            new MultiAdapter(this, 0).applyIndex(getIntent().getStringExtra("extra_effect_index"));
        }
        updateEffect();
        updateViews();
    }

    /** Asks for a picture slot's number and hands it to listener. */
    private void ask(Predicate<String> listener) {
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this).setTitle("Picture number").setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // An empty field is ignored, so the listener never receives an empty string.
                    if (input.length() > 0) {
                        listener.test(input.getText().toString());
                    }
                }).show();
    }

    /**
     * Puts the photos just picked into the slot being changed, keeps the slot and size, and shows
     * the pictures in the preview.
     */
    public void updateEffect() {
        // Pads with empty slots up to effectIndex: with three slots and effectIndex 5, slots 3 to
        // 5 are added, so set and get stay in range.
        while (pictureItems.size() <= effectIndex) {
            pictureItems.add(new ArrayList());
        }
        // With nothing newly picked the slot keeps its photos; otherwise a copy of bitmaps
        // replaces them, and the clear stops them being placed twice.
        if (!bitmaps.isEmpty()) {
            pictureItems.set(effectIndex, new ArrayList(bitmaps));
            bitmaps.clear();
        }
        // The chosen size only takes effect here, and is saved together with the slot.
        bitmapSize = selectedValue;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pref_picture_effect_index", effectIndex)
                .putInt("pref_picture_effect_size", selectedValue).apply();
        preview.setLiveEffectItems(pictureItems);
    }

    /** Marks the chosen value in the list and tells the slot, its photos and the size. */
    public void updateViews() {
        pictureAdapter.selectedValue = "" + selectedValue;
        pictureAdapter.notifyDataSetChanged();
        // Reads the slot directly, so updateEffect must have run for this effectIndex; slot 2 with
        // three photos at size 64 reads "Picture 2: 3 photos, size 64".
        stateView.setText("Picture " + effectIndex + ": " + ((ArrayList) pictureItems.get(effectIndex)).size()
                + " photos, size " + selectedValue);
    }
}
