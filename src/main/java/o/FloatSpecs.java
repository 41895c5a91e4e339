/*
 * Builds one spring MotionSpec at class load and returns that same instance to every caller.
 */
package o;

public final class FloatSpecs {
  private static final MotionSpec<PointValue> SPEC;
  
  static {
    PointValue.Companion easing = PointValue.Companion;
    SPEC = Specs.spring(0.0F, 400.0F, PointValue.box(PointValues.threshold()), 1);
  }
  
  public static final MotionSpec getSpec() {
    return SPEC;
  }
}
