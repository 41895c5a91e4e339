/*
 * Declares a float mapping with two calls, forward and backward, each taking one float and
 * returning one float.
 */
package o;

public interface InvertibleFloatMapping {
    public float forward(float f);

    public float backward(float f);
}
