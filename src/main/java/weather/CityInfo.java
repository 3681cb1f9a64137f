package weather;

/**
 * A city the user chose for the weather: its name and code.
 */
public final class CityInfo {
    public String name;
    public String code;
}
