/*
 * A value object for a ripple: a color packed in a long plus an optional alpha. Equality and
 * hashing go through the color helpers for the color and allow a null alpha.
 */
package o;

public final class RippleConfiguration {
  final long color;
  
  final RippleAlpha rippleAlpha;
  
  public RippleConfiguration() {
    // The public constructor uses the default color, and the alpha ends up null.
    this(ColorValue.Defaults.defaultColor(), null, (byte) 0);
  }
  
  private RippleConfiguration(long paramLong, RippleAlpha paramRippleAlpha) {
    this.color = paramLong;
    this.rippleAlpha = paramRippleAlpha;
  }
  
  // Ignores the given ripple alpha and leaves it null.
  private RippleConfiguration(long paramLong, RippleAlpha paramRippleAlpha, byte paramByte) {
    this(paramLong, null);
  }
  
  public final boolean equals(Object paramObject) {
    return (this == paramObject) ? true : (!(paramObject instanceof RippleConfiguration)) ? false : (!ColorValue.colorsEqual(this.color, ((RippleConfiguration)paramObject).color)) ? false : (!Checks.areEqual(this.rippleAlpha, ((RippleConfiguration)paramObject).rippleAlpha)) ? false : true;
  }
  
  public final int hashCode() {
    int i = ColorValue.colorHashCode(this.color);
    RippleAlpha rippleAlpha = this.rippleAlpha;
    // A null alpha contributes 0 to the hash.
    return i * 31 + ((rippleAlpha != null) ? rippleAlpha.hashCode() : 0);
  }
  
  public final String toString() {
    // Prints the color through the color helper, not as the raw long.
    return "RippleConfiguration(color=" + ColorValue.colorToString(this.color) + ", rippleAlpha=" + this.rippleAlpha + ')';
  }
}
