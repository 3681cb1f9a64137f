package clock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.launcher.util.CallbackDispatcher;

import clockface.ClockFaceFragment;

import clockoption.ClockOption;

import com.launcher.android13.R;

import java.util.ArrayList;

import options.OptionSelectorController;

/**
 * The clock-face page: a progress bar until the faces are loaded, then the faces (optionsContainer,
 * in content) or an error view. clockManager holds the face applied last.
 */
public class ClockFragment extends ClockFaceFragment {
    public ContentLoadingProgressBar loadingIndicator;
    public RecyclerView optionsContainer;
    public SharedPreferences clockManager;
    public View content;
    public View errorView;

    /** Lists the faces of the array clock_faces; Apply applies the one selected. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clock_page, container, false);
        loadingIndicator = view.findViewById(R.id.loading_indicator);
        optionsContainer = view.findViewById(R.id.options_container);
        content = view.findViewById(R.id.content_section);
        errorView = view.findViewById(R.id.error_section);
        view.findViewById(R.id.action_apply).setOnClickListener(new ClickDispatcher(this, 12));
        clockManager = PreferenceManager.getDefaultSharedPreferences(inflater.getContext());
        ArrayList<ClockOption> faces = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.clock_faces)) {
            faces.add(new ClockOption(name));
        }
        new CallbackDispatcher(this, 20).onOptionsLoaded(faces);
        return view;
    }

    /** Marks the selected face in the list and shows the list. */
    public static void updateSelection(ClockFragment fragment) {
        ((OptionSelectorController) fragment.optionPicker).setSelectedOption(fragment.selectedOption);
        fragment.content.setVisibility(View.VISIBLE);
        fragment.errorView.setVisibility(View.GONE);
    }
}
