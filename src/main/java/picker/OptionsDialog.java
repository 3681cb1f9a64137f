package picker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.launcher.android13.R;

/** Asks where a wallpaper goes: 0 home screen, 1 lock screen, 2 both; the listener gets the choice. */
public class OptionsDialog extends DialogFragment {
    public boolean selectionMade;
    public Listener listener;

    /** Told the chosen destination. */
    public interface Listener {
        void onOptionSelected(int option);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.set_wallpaper_dialog_title)
                .setItems(R.array.set_wallpaper_destinations, (dialog, which) -> {
                    selectionMade = true;
                    listener.onOptionSelected(which);
                })
                .create();
    }
}
