package picker;

/**
 * What the picker gives its wallpaper section to ask for permissions.
 */
public interface PickerFactory {
}
