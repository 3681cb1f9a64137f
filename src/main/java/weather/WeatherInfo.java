package weather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The weather of a city, as the weather service gives it: the city's name and code, the
 * temperature in °C and its description.
 */
public class WeatherInfo extends WeatherData2 {
    public String city;
    public String cityCode;
    public int tempC;
    public String desc;

    /** Where the last weather fetched is kept, with the unit chosen ("C" or "F"). */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    /** Keeps this as the last weather, stamped now. */
    public void save(SharedPreferences prefs) {
        prefs.edit().putString("city", city).putString("city_code", cityCode).putInt("temp_c", tempC)
                .putString("desc", desc).putLong("time_stamp", System.currentTimeMillis()).apply();
    }

    /** The last weather as the widgets show it, e.g. "London 12°C Sunny"; empty before the first. */
    public static String summary(SharedPreferences prefs) {
        if (!prefs.contains("city")) {
            return "";
        }
        int temp = prefs.getInt("temp_c", 0);
        boolean fahrenheit = "F".equals(prefs.getString("unit", "C"));
        return prefs.getString("city", "") + " " + (fahrenheit ? Math.round(temp * 1.8f + 32) + "°F " : temp + "°C ") + prefs.getString("desc", "");
    }
}
