package settings;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gardelia.preview.ActionClickListener;
import app.list.AdapterSpanLookup;
import app.list.ItemAdapter;
import app.list.TranscoderRegistry;
import app.shape.icon.ViewActionListener;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.launcher.android13.R;

import java.util.ArrayList;

import wallpaper.WallpaperHelper;

/**
 * The wallpaper picker's category page: its categories, their adapter, whether the loading footer
 * still shows, and the host it is attached to. It shows them in a grid under a button that puts the
 * default wallpaper back and one that opens the system's page of this app.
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
        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.context = requireActivity();
        // The adapter reads its entries from this holder; they are the page's categories.
        itemAdapter.registry = new TranscoderRegistry();
        itemAdapter.registry.entries = items;
        adapter = itemAdapter;
        RecyclerView grid = new RecyclerView(requireContext());
        GridLayoutManager layout = new GridLayoutManager(requireContext(), 3);
        layout.setSpanSizeLookup(new AdapterSpanLookup(itemAdapter, layout));
        grid.setLayoutManager(layout);
        grid.setAdapter(itemAdapter);
        Button restore = new Button(requireContext());
        restore.setText(R.string.restore_default_wallpaper);
        restore.setOnClickListener(new ActionClickListener(new WallpaperHelper(requireContext()), 6));
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // The page covers the picker's sections, which stay in the same content view.
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        page.addView(restore);
        Button appInfo = new Button(requireContext());
        appInfo.setText(R.string.app_info);
        appInfo.setOnClickListener(new ViewActionListener(this, 9));
        page.addView(appInfo);
        page.addView(grid);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Coming back from a category, the page still holds its categories.
        if (items.isEmpty()) {
            ((CustomizationPickerActivity) requireActivity()).categoryHost.refresh(false);
        }
    }
}
