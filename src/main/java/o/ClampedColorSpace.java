/*
 * Color space over the XYZ model whose conversions pass values through unchanged, except that each
 * component is clamped into [-2, 2]; getMinValue and getMaxValue report those bounds for every
 * component.
 */
package o;

public final class ClampedColorSpace extends BaseColorSpace {

  public ClampedColorSpace(String name) {
    super(name, ColorModelKind.Companion.xyz(), 14, (byte) 0);
  }

  // Limits a component to the range [-2, 2].
  private static float clamp(float value) {
    if (value < -2.0f) {
      value = -2.0f;
    }
    return value > 2.0f ? 2.0f : value;
  }

  @Override
  public final float[] toXyz(float[] values) {
    // Clamps in place and returns the same array the caller passed, so the input array is
    // modified.
    values[0] = clamp(values[0]);
    values[1] = clamp(values[1]);
    values[2] = clamp(values[2]);
    return values;
  }

  @Override
  public final long toXy(float v0, float v1, float v2) {
    float first = clamp(v0);
    float second = clamp(v1);
    // Packs the clamped first value's raw bits into the high 32 bits and the second's into the low
    // 32; the mask stops a negative float such as -0.5f from sign-extending over the high half.
    return (long) Float.floatToRawIntBits(second) & 4294967295L
        | ((long) Float.floatToRawIntBits(first)) << 32;
  }

  @Override
  public final float toZ(float v0, float v1, float v2) {
    return clamp(v2);
  }

  @Override
  public final long xyzaToColor(float v0, float v1, float v2, float alpha, BaseColorSpace colorSpace) {
    return ColorConversions.xyzaToColor(
        clamp(v0),
        clamp(v1),
        clamp(v2),
        alpha,
        colorSpace);
  }

  @Override
  public final float getMaxValue(int component) {
    return 2.0f;
  }

  @Override
  public final float getMinValue(int component) {
    return -2.0f;
  }

  @Override
  public final float[] fromXyz(float[] values) {
    values[0] = clamp(values[0]);
    values[1] = clamp(values[1]);
    values[2] = clamp(values[2]);
    return values;
  }

}
