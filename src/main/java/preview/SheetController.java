package preview;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import app.picker.ColorState;
import app.thumbnail.LoadListener;

import com.launcher.android13.R;

import java.util.concurrent.Future;

/**
 * A wallpaper card's preview: an image laid over the card's wallpaper surface once that surface is
 * there, filled by the section through onSurfaceReady, with the card's spinner hidden once the
 * image is loaded. The colour future gives the placeholder colour.
 */
public final class SheetController extends sheet.SheetController implements SurfaceHolder.Callback, LoadListener {
    public final Activity activity;
    public final CardView card;
    public final SurfaceView surface;
    public final Future colorFuture;
    public final Runnable onSurfaceReady;
    public ImageView previewImage;

    public SheetController(Activity activity, CardView card, SurfaceView surface, Future colorFuture, Runnable onSurfaceReady) {
        this.activity = activity;
        this.card = card;
        this.surface = surface;
        this.colorFuture = colorFuture;
        this.onSurfaceReady = onSurfaceReady;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (released) {
            return;
        }
        if (previewImage == null) {
            previewImage = new ImageView(activity);
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                if (colorFuture.isDone()) {
                    previewImage.setBackgroundColor(((ColorState) colorFuture.get()).colorFlag);
                }
            } catch (Exception e) {
                // No placeholder colour; the card shows through.
            }
        }
        // The picker runs in the launcher's process, so the image is laid over the surface in the card.
        if (previewImage.getParent() == null) {
            ViewGroup wrap = (ViewGroup) surface.getParent();
            wrap.addView(previewImage, wrap.indexOfChild(surface) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content = previewImage;
        }
        onSurfaceReady.run();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The image is laid out for the size the surface had when it was created.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The image stays in the card until the controller is released.
    }

    @Override
    public void reload(boolean keepImage) {
        if (!keepImage && previewImage != null) {
            previewImage.setImageDrawable(null);
        }
        onSurfaceReady.run();
    }

    @Override
    public void onSuc() {
        ContentLoadingProgressBar spinner = card.findViewById(R.id.wallpaper_preview_spinner);
        if (spinner != null) {
            spinner.hide();
        }
    }

    public void release() {
        released = true;
        content = null;
        previewImage = null;
    }
}
