package section;

/**
 * The picker screen that hosts the sections and shows the pages they open.
 */
public interface SectionHost {
}
