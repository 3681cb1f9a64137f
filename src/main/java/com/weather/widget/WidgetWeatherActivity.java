package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.a13.launcher.LauncherApplication;
import com.launcher.android13.R;

import app.billing.BackgroundTask;
import app.gardelia.preview.ActionClickListener;
import app.shape.icon.ViewActionListener;

import weather.CityInfo;
import weather.WeatherData2;
import weather.WeatherInfo;
import weather.WeatherLine;
import weather.WeatherRefresh;
import weather.WeatherTask;

/**
 * The weather screen: the location and the city chosen for it, the weather last fetched, and the
 * refresh button with its animation. A fetch (BackgroundTask 15) hands its result to handler as
 * message 105; the weather shown is the one kept in WeatherInfo.prefs, in the unit chosen there.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_weather_activity);
        SharedPreferences prefs = WeatherInfo.prefs(this);
        location = prefs.getString("city_code", "");
        refreshView = findViewById(R.id.weather_refresh);
        refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        refreshAnimation.setDuration(1000);
        refreshAnimation.setRepeatCount(Animation.INFINITE);
        refreshView.setOnClickListener(new ViewActionListener(this, 13));
        findViewById(R.id.weather_close).setOnClickListener(new ActionClickListener(this, 11));
        EditText city = findViewById(R.id.weather_city);
        findViewById(R.id.weather_search).setOnClickListener(v -> {
            selectedCity.name = selectedCity.code = location = city.getText().toString().trim();
            requestWeather();
        });
        CheckedTextView unit = findViewById(R.id.weather_unit);
        WeatherTask task = new WeatherTask(unit, new WeatherTask.Config(prefs.edit(), prefs.getString("unit", "C")));
        unit.setChecked("C".equals(task.config.unit));
        View.OnClickListener toggle = new ViewActionListener(task, 14);
        unit.setOnClickListener(v -> {
            toggle.onClick(v);
            task.config.editor.apply();
        });
        new WeatherLine(findViewById(R.id.weather_now));
        if (!prefs.contains("city")) {
            requestWeather();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String buildQuery(String location) {
        String url = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.mInstance)
                .getString("weather_query_url", QUERY_URL);
        return String.format(url, Uri.encode(location));
    }

    /** Fetches the weather of the location on the task thread. */
    public void requestWeather() {
        com.bumptech.glide.f_2.EXECUTOR.execute(new BackgroundTask(new WeatherRefresh(this), 15));
    }

    /**
     * The weather is kept and shown: the refresh ends. A manual refresh of the weather shown
     * fetches it again first.
     */
    public void updateWeather(WeatherData2 data, WidgetWeatherActivity activity) {
        activity.weatherData = data;
        if (activity.manualRefresh) {
            activity.manualRefresh = false;
            activity.requestWeather();
            return;
        }
        ((WeatherInfo) data).save(WeatherInfo.prefs(activity));
        activity.refreshState = 0;
        if (activity.refreshView != null) {
            activity.refreshView.clearAnimation();
        }
    }
}
