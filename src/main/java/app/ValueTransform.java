/*
 * Maps one double to another double.
 */
package app;

public interface ValueTransform {
    double transform(double value);
}
