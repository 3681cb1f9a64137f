package preview;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A wallpaper's full preview, whose controls can be hidden (uiPreviewState); the page closes once
 * the wallpaper is set.
 */
public class PreviewFragment extends Fragment {
    public final UiPreviewState uiPreviewState = new UiPreviewState();

    /** The wallpaper is set: the preview closes with a result. */
    public void onApplied() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /** Whether the preview's controls (uiView) show. */
    public static class UiPreviewState {
        public View uiView;
        private boolean uiShown = true;

        public boolean isUiShown() {
            return uiShown;
        }

        public void setUiShown(boolean shown) {
            uiShown = shown;
            if (uiView != null) {
                uiView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
