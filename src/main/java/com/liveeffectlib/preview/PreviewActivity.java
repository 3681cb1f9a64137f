package com.liveeffectlib.preview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The preview of a live wallpaper, whose files are downloaded on demand: the download button with
 * its progress, the wallpaper's layers and the loading indicator.
 */
public class PreviewActivity extends AppCompatActivity {
    public WallpaperItem wallpaperItem;
    public ProgressButton progressButton;
    public LayerView previewView;
    public View loadingView;
    public FilesListener downloadListener;

    public void showLoading(boolean loading) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** Told the wallpaper's files once they are on disk. */
    public interface FilesListener {
        void onFilesReady(ArrayList files);
    }

    /** The download button: its state (0 to download, 3 downloaded) and the progress it shows. */
    public static class ProgressButton extends AppCompatButton {
        public int state;

        public ProgressButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setProgress(String text, int progress) {
            setText(text + progress + "%");
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /** Shows the wallpaper's layer images, back to front. */
    public static class LayerView extends FrameLayout {

        public LayerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setImages(ArrayList files) {
            removeAllViews();
            if (files != null) {
                for (Object file : files) {
                    ImageView layer = new ImageView(getContext());
                    layer.setImageURI(Uri.fromFile((File) file));
                    addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        }
    }
}
