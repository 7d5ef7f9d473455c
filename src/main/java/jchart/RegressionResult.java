/*
 * Wraps a public double array named ab and keeps the caller's array reference.
 */
package jchart;

public class RegressionResult {
    public double[] ab;
    public RegressionResult(double[] ab) {
        this.ab = ab;
    }
}
