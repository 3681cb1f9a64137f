/*
 * Fetches one weather report over HTTP and maps its JSON into a WeatherInfo. The whole body is
 * read as UTF-8 text before any parsing, and the connection is closed whether or not reading
 * succeeds.
 */
package helpers;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import weather.WeatherInfo;

/**
 * Asks the weather service.
 */
public final class BitmapUtils {

    /**
     * The weather at the query's url: the nearest area's name, its coordinates as its code, and
     * the current temperature and description.
     */
    public static WeatherInfo fetchWeather(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        JSONObject json = new JSONObject(body);
        // Only the first entry of each array is used; an empty array or a missing key throws
        // JSONException to the caller.
        JSONObject area = json.getJSONArray("nearest_area").getJSONObject(0);
        WeatherInfo weather = new WeatherInfo();
        weather.city = area.getJSONArray("areaName").getJSONObject(0).getString("value");
        // The code is latitude and longitude joined by a comma, so "48.85" and "2.35" give
        // "48.85,2.35".
        weather.cityCode = area.getString("latitude") + "," + area.getString("longitude");
        JSONObject now = json.getJSONArray("current_condition").getJSONObject(0);
        // org.json's getInt also accepts a numeric string such as "12".
        weather.tempC = now.getInt("temp_C");
        weather.desc = now.getJSONArray("weatherDesc").getJSONObject(0).getString("value");
        return weather;
    }
}
