package weather;

import com.weather.widget.WidgetWeatherActivity;

/**
 * A weather request of the weather screen.
 */
public final class WeatherRefresh {
    public final WidgetWeatherActivity activity;

    public WeatherRefresh(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
