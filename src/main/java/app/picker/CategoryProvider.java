package app.picker;

/**
 * The picker host under the name that the section factory gives it for permission requests.
 */
public interface CategoryProvider extends picker.PickerFactory {
}
