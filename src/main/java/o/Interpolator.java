/*
 * Declares conversions between times and float values for interpolation.
 */
package o;

public interface Interpolator {
    float blend(long time, float from, float to);

    float getValue();

    float interpolate(long time, float value);

    float scale(float value, float factor);

    long toTime(float value);
}
