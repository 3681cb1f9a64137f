/*
 * Keeps a TextView showing WeatherInfo.summary of the weather preferences. The listener is
 * registered only while the view is attached, and any change to any key in that file rewrites the
 * text.
 */
package weather;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

/** Shows the last weather stored in a text, kept up to date while the text is attached. */
public final class WeatherLine implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnAttachStateChangeListener {
    private final TextView view;

    public WeatherLine(TextView view) {
        this.view = view;
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        WeatherInfo.prefs(v.getContext()).registerOnSharedPreferenceChangeListener(this);
        // Refreshes at once, because changes made while the view was detached were not heard.
        onSharedPreferenceChanged(WeatherInfo.prefs(v.getContext()), null);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        WeatherInfo.prefs(v.getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        view.setText(WeatherInfo.summary(prefs));
    }
}
