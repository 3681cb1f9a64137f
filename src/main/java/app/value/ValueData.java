/*
 * Plain holder for a string value with a code and an expiry, whose toString prints all three
 * fields.
 */
package app.value;

public final class ValueData {
    public int code;
    public long expired;
    public String value;

    @Override
    public final String toString() {
        return "ValueData{value='" + this.value + '\'' + ", code=" + this.code + ", expired=" + this.expired + '}';
    }
}
