/*
 * Shows one category's wallpapers as a three-column grid, with a progress bar and an error text
 * stacked over it. onCreate makes the category manager, the package notifier and a StateViewModel;
 * the error text's visibility follows that model's state. onViewCreated sets the state to PENDING
 * and starts the category fetch; a synchronous failure marks an error, and onWallpapersLoaded
 * reports success through the same tagged state callback. The wallpapers list, adapter and
 * progressBar fields come from WallpaperListFragment, which the adapter here reads.
 */
package individual;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.TaggedCallback;
import app.launcher.util.CallbackDispatcher;
import app.picker.LoadState;
import app.picker.StateViewModel;
import app.picker.WallpaperCategory;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.CategoryManager;
import com.android.wallpaper.module.PermissionCallback;
import com.launcher.android13.R;

import picker.IntentFactory;
import wallpaperlist.WallpaperListFragment;

/**
 * The page of one wallpaper category (argument "category_collection_id"): its wallpapers, and,
 * for live wallpapers, a listener that reloads them when a wallpaper app changes. A tap on one
 * opens its full preview; state says whether the list is loading, loaded or failed.
 */
public class IndividualPickerFragment extends WallpaperListFragment {
    public CategoryManager categoryProvider;
    public WallpaperCategory category;
    public PackageStatusNotifier packageStatusNotifier;
    /**
     * Unregistered from the notifier in onDestroy when one has been set.
     */
    public PermissionCallback appStatusListener;
    /**
     * Scoped to this fragment through ViewModelProvider, so the load state survives the fragment
     * being recreated, for example on rotation.
     */
    public StateViewModel state;

    public static IndividualPickerFragment newInstance(String categoryId) {
        IndividualPickerFragment fragment = new IndividualPickerFragment();
        Bundle args = new Bundle();
        args.putString("category_collection_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application context, so the manager does not keep the activity alive.
        categoryProvider = new CategoryManager(requireContext().getApplicationContext());
        packageStatusNotifier = new PackageStatusNotifier(requireContext());
        state = new ViewModelProvider(this).get(StateViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(requireContext());
        page.setBackgroundColor(Color.WHITE);
        // A clickable root consumes taps, so they do not reach views lying behind this page.
        page.setClickable(true);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        list.setAdapter(adapter = new WallpaperAdapter());
        progressBar = new ContentLoadingProgressBar(requireContext());
        TextView error = new TextView(requireContext());
        error.setText(R.string.load_error);
        page.addView(list);
        page.addView(progressBar);
        // FrameLayout draws later children on top, so the progress bar and the error text sit over
        // the grid.
        page.addView(error);
        // Only ERROR shows the text; PENDING and any other state hide it. The observer stops when
        // the view is destroyed.
        state.state.observe(getViewLifecycleOwner(), value -> error.setVisibility(value == LoadState.ERROR ? View.VISIBLE : View.GONE));
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Resetting to PENDING each time the view is built hides an error text left over from an
        // earlier failed load.
        state.state.setValue(LoadState.PENDING);
        try {
            categoryProvider.fetchCategories(new CallbackDispatcher(this, 0), false);
        } catch (RuntimeException e) {
            // An exception thrown during the call itself, rather than reported later through the
            // callback, still reaches the error state.
            new TaggedCallback(state, 0).onError(e);
        }
    }

    @Override
    public void onDestroy() {
        if (appStatusListener != null) {
            packageStatusNotifier.removeListener(appStatusListener);
        }
        super.onDestroy();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void setTitle(CharSequence title) {
        // getActivity is null while the fragment is detached, and in that case the title is left
        // as it is.
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /** The adapter shows the loaded wallpapers already; the page marks its state loaded. */
    @Override
    public void onWallpapersLoaded() {
        new TaggedCallback(state, 0).onSuccess();
    }

    /** The category's wallpapers as tiles: thumbnail and title. */
    class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return wallpapers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WallpaperInfo wallpaper = wallpapers.get(position);
            java.util.List titles = wallpaper.getTitles(requireContext());
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(titles.isEmpty() ? "" : (String) titles.get(0));
            wallpaper.getThumbnail(requireContext()).loadImage(requireActivity(), (ImageView) holder.itemView.findViewById(R.id.image), Color.LTGRAY);
            // The host activity is cast to IntentFactory, so this page must be hosted by an
            // activity that implements it, or the tap throws ClassCastException.
            holder.itemView.setOnClickListener(v -> wallpaper.launchPicker(requireActivity(), (IntentFactory) requireActivity(), 1));
        }
    }
}
