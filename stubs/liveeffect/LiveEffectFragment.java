// Stand-in for the live-wallpaper library's libGDX fragment, whose engine does not run here: a plain
// fragment whose view the parallax renderer stand-in draws.
package liveeffect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapter.ParallaxItemAdapter;
import parallax.ParallaxRenderer;

/**
 * Shows a live wallpaper: its view is drawn by the renderer, which the item adapter fills.
 */
public class LiveEffectFragment extends Fragment {

    public final ParallaxRenderer renderer;
    public final ParallaxItemAdapter itemAdapter;
    private final View surface;

    public LiveEffectFragment(Activity activity) {
        surface = new Surface(activity);
        renderer = new ParallaxRenderer(surface);
        itemAdapter = new ParallaxItemAdapter(renderer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return surface;
    }

    private final class Surface extends View {
        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            renderer.draw(canvas);
        }
    }
}
