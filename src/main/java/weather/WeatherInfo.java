package weather;

/**
 * The weather of a city, as the weather service gives it: the city's name and code.
 */
public class WeatherInfo extends WeatherData2 {
    public String city;
    public String cityCode;
}
