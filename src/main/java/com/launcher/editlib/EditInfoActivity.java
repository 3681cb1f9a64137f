package com.launcher.editlib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.embedding.MultiPurposeCallback;

import com.launcher.android13.R;

import java.io.File;

/**
 * Edits the icon and label of a home-screen app (extras icon_id, icon_title, icon_bitmap,
 * component_name): a picked image is cropped by the system cropper (request code 16) into
 * cropOutputPath under the save folder, or an icon-pack icon is chosen; both come back as "data".
 * Save hands the edit to the launcher (_editinfo_action).
 */
public class EditInfoActivity extends AppCompatActivity {
    /** The icon being edited, as a file path. */
    public static String iconPath;
    private static String saveDir;

    public String cropOutputPath;
    public Uri pickedUri;
    private Bitmap icon;
    private ImageView iconView;
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiPurposeCallback(this, 16));

    /** The folder of the edited icons, known once the screen has opened. */
    public static String getSaveDir() {
        return saveDir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveDir = new File(getFilesDir(), "edit_icons").getPath();
        setContentView(R.layout.edit_info);
        iconView = findViewById(R.id.edit_icon);
        icon = getIntent().getParcelableExtra("icon_bitmap");
        iconView.setImageBitmap(icon);
        EditText title = findViewById(R.id.edit_title);
        title.setText(getIntent().getStringExtra("icon_title"));
        findViewById(R.id.pick_image).setOnClickListener(v -> picker.launch("image/*"));
        findViewById(R.id.icon_pack).setOnClickListener(v -> startActivityForResult(
                new Intent(this, ChangeIconSelectActivity.class), ChangeIconSelectActivity.requestCode));
        findViewById(R.id.save).setOnClickListener(v -> {
            sendBroadcast(new Intent("_editinfo_action").setPackage(getPackageName())
                    .putExtra("icon_id", getIntent().getLongExtra("icon_id", -1))
                    .putExtra("icon_title", title.getText().toString()).putExtra("icon_bitmap", icon)
                    .putExtra("isApplyInDrawer", true).putExtra("component_name", (android.os.Parcelable) getIntent().getParcelableExtra("component_name")));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap chosen = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        if (chosen != null) {
            icon = chosen;
            iconView.setImageBitmap(icon);
        }
    }
}
