/*
 * Builds a dialog with one button per destination string in array order, so a button's index is
 * the option number passed to the listener.
 */
package picker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.a13.launcher.widget.custom.ViewClickDispatcher;
import com.launcher.android13.R;

/** Asks where a wallpaper goes: 0 home screen, 1 lock screen, 2 both; the listener gets the choice. */
public class OptionsDialog extends DialogFragment {
    /**
     * Set by the lambda buttons just before they report a choice; the index 2 button is wired to
     * ViewClickDispatcher instead.
     */
    public boolean selectionMade;
    public Listener listener;

    /** Told the chosen destination. */
    public interface Listener {
        void onOptionSelected(int option);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] destinations = getResources().getStringArray(R.array.set_wallpaper_destinations);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < destinations.length; i++) {
            Button button = new Button(requireContext());
            button.setText(destinations[i]);
            int option = i;
            // Index 2 gets ViewClickDispatcher with kind 11 rather than this lambda; option is a
            // separate local because the lambda cannot capture the changing loop variable.
            button.setOnClickListener(i == 2 ? new ViewClickDispatcher(this, 11) : v -> {
                selectionMade = true;
                // listener must be set before any button is tapped.
                listener.onOptionSelected(option);
                dismiss();
            });
            buttons.addView(button);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.set_wallpaper_dialog_title)
                .setView(buttons)
                .create();
    }
}
