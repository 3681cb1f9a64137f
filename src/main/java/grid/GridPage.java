package grid;

/** The picker's app-grid page. */
public class GridPage extends GridFragment {
}
