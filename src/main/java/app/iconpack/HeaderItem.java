package app.iconpack;

/**
 * Marks an icon-pack item that is a heading, shown in front of the next item of a category.
 */
public interface HeaderItem {
}
