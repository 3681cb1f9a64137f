package editor;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

/**
 * An editor screen; STATE_HOLDER keeps each open editor's EditState.
 */
public abstract class BaseEditActivity extends AppCompatActivity {
    public static final WeakHashMap<BaseEditActivity, EditState> STATE_HOLDER = new WeakHashMap<>();
}
