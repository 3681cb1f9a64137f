package imagepicker;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Picks an image for another screen; pickRequests holds the pending pick of each screen.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static final Map<Activity, PickRequest> pickRequests = new WeakHashMap<>();
}
