/*
 * Maps a value from one float range onto another by linear interpolation.
 */
package o;

public final class InterpolationUtils {
     public static final InterpolationUtils INSTANCE;

     private InterpolationUtils() {
     }

     public static float mapRange(float toStart, float toEnd, float fromStart, float fromEnd, float value) {
         // The fraction is clamped to 0..1, so mapRange(0, 100, 10, 20, 15) is 50 and 25 yields
         // 100; equal source bounds yield toStart.
         return lerp(toStart, toEnd, Math.max(0.0F, Math.min(1.0F, inverseLerp(fromStart, fromEnd, value))));
     }

  public static float lerp(float a, float b, float c) {
    return a + c * (b - a);
  }

  private static float inverseLerp(float a, float b, float c) {
    return a == b ? 0.0F : (c - a) / (b - a);
  }


    static {
        INSTANCE = new InterpolationUtils();
    }
}
