package app.picker;

/**
 * The picker host under the name that the section factory gives it for navigation.
 */
public interface ViewFactory extends picker.WallpaperFactory, section.SectionHost {
}
