package app.tuple;

/**
 * A pair of ints: where a range starts, and the value that holds from there on.
 */
public final class Range {
    public final int first;
    public final int second;

    public Range(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
