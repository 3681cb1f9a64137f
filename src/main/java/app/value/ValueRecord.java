/*
 * Record keyed by a fixed string, with a name and a timestamp that can change.
 */
package app.value;

public final class ValueRecord {
    public final String key;
    public String name;
    public long timestamp;

    public ValueRecord(final String key) {
        this.key = key;
    }
}
