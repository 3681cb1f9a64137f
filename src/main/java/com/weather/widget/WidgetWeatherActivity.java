package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import com.a13.launcher.LauncherApplication;

import app.billing.BackgroundTask;

import weather.CityInfo;
import weather.WeatherData2;
import weather.WeatherRefresh;

/**
 * The weather screen: the location and the city chosen for it, the weather last fetched, and the
 * refresh button with its animation. A fetch (BackgroundTask 15) hands its result to handler as
 * message 105.
 */
public class WidgetWeatherActivity extends AppCompatActivity {
    /** The weather service, asked for a location's weather as JSON: the preference weather_query_url. */
    public static final String QUERY_URL = "http://127.0.0.1:8765/weather/%s.json";

    public String location;
    public CityInfo selectedCity = new CityInfo();
    public WeatherData2 weatherData;
    public int refreshState;
    public boolean manualRefresh;
    public View refreshView;
    public Animation refreshAnimation;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 105 && message.obj != null) {
            weatherData = (WeatherData2) message.obj;
            updateWeather(weatherData, this);
        }
        return true;
    });

    public static void start(Context context) {
        context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String buildQuery(String location) {
        String url = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.mInstance)
                .getString("weather_query_url", QUERY_URL);
        return String.format(url, Uri.encode(location));
    }

    /** Fetches the weather of the location off the UI thread. */
    public void requestWeather() {
        new Thread(new BackgroundTask(new WeatherRefresh(this), 15)).start();
    }

    /** The weather is shown: the refresh ends. */
    public void updateWeather(WeatherData2 data, WidgetWeatherActivity activity) {
        activity.weatherData = data;
        activity.refreshState = 0;
        activity.manualRefresh = false;
        if (activity.refreshView != null) {
            activity.refreshView.clearAnimation();
        }
    }
}
