package util;

/**
 * A value to weigh.
 */
public final class Sample {
    public final double value;

    public Sample(double value) {
        this.value = value;
    }
}
