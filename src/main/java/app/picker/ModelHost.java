package app.picker;

/**
 * The picker host under the name that the section factory gives it for opening previews.
 */
public interface ModelHost extends picker.BindingModel {
}
