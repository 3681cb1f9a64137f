package optionpicker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of options to pick from: all of them, those selected, and the adapter that shows them.
 */
public class OptionPicker {
    public final ArrayList allOptions = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    public RecyclerView.Adapter adapter;
}
