/*
 * Builds a vertical list of buttons, one per style, named "Style 1", "Style 2" and so on up to
 * styleCount. Each click hands the style's index and bean to a single shared ActionCallback; for a
 * just-dropped widget it first opens the settings screen with them.
 */
package com.liblauncher.freestyle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionCallback;

import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/**
 * Lists the free-style widget styles to choose from; styleCount is how many there are. The chosen
 * style is the result; for a widget just dropped (extra_is_drop_widget) its settings open with it.
 */
public class FreeStyleSelectStyleActivity extends AppCompatActivity {
    /**
     * A public static, so changing it alters how many buttons the next onCreate builds.
     */
    public static int styleCount = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ActionCallback listener = new ActionCallback(this, 0);
        for (int i = 0; i < styleCount; i++) {
            // Copied to an effectively final local so each click lambda captures its own index:
            // the third button passes 2.
            int position = i;
            FreeStyleItemBean style = new FreeStyleItemBean("Style " + (i + 1));
            Button button = new Button(this);
            button.setText(style.name);
            button.setOnClickListener(v -> {
                if (getIntent().getBooleanExtra("extra_is_drop_widget", false)) {
                    // The incoming extras, such as appWidgetId if present, go along; CLEAR_TOP
                    // with SINGLE_TOP reuses a settings screen already in the task, which then
                    // gets onNewIntent.
                    startActivity(new Intent(this, FreeStyleSettingActivity.class).putExtras(getIntent())
                            .putExtra("extra_select_position", position).putExtra("item_name", style)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
                listener.onStyleSelected(position, style);
            });
            list.addView(button);
        }
        setContentView(list);
    }
}
