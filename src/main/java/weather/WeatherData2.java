package weather;

/**
 * Weather that the weather screen shows.
 */
public class WeatherData2 {
}
