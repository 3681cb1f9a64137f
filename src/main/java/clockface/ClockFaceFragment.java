package clockface;

import androidx.fragment.app.Fragment;

import clockoption.ClockOption;

import optionpicker.OptionPicker;

/**
 * The clock-face page: the faces to pick from and the one selected, applied with its button.
 */
public class ClockFaceFragment extends Fragment {
    public ClockFaceHost host;
    public OptionPicker optionPicker;
    public ClockOption selectedOption;
}
