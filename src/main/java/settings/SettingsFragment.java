package settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.shape.icon.ViewActionListener;

import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * The wallpaper picker's category page: its categories, their adapter, whether the loading footer
 * still shows, and the host it is attached to. Its App info button opens the system's page of
 * this app.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        view.setOnClickListener(new ViewActionListener(this, 9));
        return view;
    }
}
