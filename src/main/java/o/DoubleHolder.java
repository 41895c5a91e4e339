/*
 * Holds one double, fixed at construction, and returns it unchanged.
 */
package o;

public class DoubleHolder {
    private final double value;

    public DoubleHolder(double d) {
        this.value = d;
    }

    public double getValue() {
        return this.value;
    }
}
