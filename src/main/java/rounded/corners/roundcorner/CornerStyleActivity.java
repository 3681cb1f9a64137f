/*
 * Reads the saved style index from the default shared preferences, ticks the radio button at that
 * position and shows that style on the corner view. Picking another button updates the index and
 * the preview. The save button gets a ButtonClickListener built with this activity and 5.
 */
package rounded.corners.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.shape.icon.ButtonClickListener;

import com.launcher.android13.R;

/**
 * Lets the user choose the style of the rounded screen corners ("pref_style_selected"): the
 * styles listed and the corner overlay previewing the chosen one. Save keeps the choice.
 */
public class CornerStyleActivity extends AppCompatActivity {
    public StyleAdapter styleAdapter = new StyleAdapter();
    public CornerView cornerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corner_style);
        cornerView = findViewById(R.id.corner_view);
        RadioGroup styles = findViewById(R.id.corner_styles);
        // The stored index is used as a child position, so it must be below the number of buttons
        // in corner_styles; otherwise getChildAt returns null.
        styleAdapter.selectedStyle = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_style_selected", 0);
        ((RadioButton) styles.getChildAt(styleAdapter.selectedStyle)).setChecked(true);
        cornerView.setStyle(styleAdapter.selectedStyle);
        styles.setOnCheckedChangeListener((group, id) -> {
            // The style is the checked button's position in the group, not its id, so the order of
            // the buttons in the layout fixes each style's number.
            styleAdapter.selectedStyle = group.indexOfChild(group.findViewById(id));
            cornerView.setStyle(styleAdapter.selectedStyle);
        });
        findViewById(R.id.save).setOnClickListener(new ButtonClickListener(this, 5));
    }

    /** The list of corner styles; selectedStyle is the one ticked. */
    public static class StyleAdapter {
        public int selectedStyle;
    }

    /** Masks the four screen corners: style 0 draws none, each further style a larger radius. */
    public static class CornerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int style;

        public CornerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
        }

        public void setStyle(int style) {
            this.style = style;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Each style step adds 8 dp, converted to pixels; for example, style 2 at density 3
            // gives 48 px, and style 0 gives 0, so nothing is drawn.
            float radius = style * 8 * getResources().getDisplayMetrics().density;
            if (radius <= 0) {
                return;
            }
            Path corners = new Path();
            corners.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            Path inner = new Path();
            inner.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
            // Subtracting the rounded rectangle from the full rectangle leaves only the four
            // corner slivers, which are painted black.
            corners.op(inner, Path.Op.DIFFERENCE);
            canvas.drawPath(corners, paint);
        }
    }
}
