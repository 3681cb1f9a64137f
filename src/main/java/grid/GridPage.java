package grid;

import androidx.fragment.app.Fragment;

/** The picker's app-grid page. */
public class GridPage extends Fragment {
}
