package preview;

import util.Sample;

/**
 * Gives the weight of a sample, looked up in a table.
 */
public interface PreviewCallback {
    double computeWeight(Sample sample);
}
