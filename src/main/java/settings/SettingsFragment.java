package settings;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The wallpaper picker's category page: its categories, their adapter, whether the loading footer
 * still shows, and the host it is attached to.
 */
public class SettingsFragment extends Fragment {
    public final ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;
    public boolean footerShown;
    public Object listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = context;
    }
}
