/*
 * An immutable layout rule holding a size, a relative percent and a minimum and maximum float,
 * each returned unchanged by its accessor. The constructor stores the values as given, with no
 * check that the minimum is at most the maximum.
 */
package o;

final class RangeRule extends LayoutRules.Rule {
  private final int size;
  
  private final RelativePercent relativePercent;
  
  private final float minValue;
  
  private final float maxValue;
  
  public RangeRule(int paramInt, RelativePercent paramRelativePercent, float paramFloat1, float paramFloat2) {
    this.size = paramInt;
    this.relativePercent = paramRelativePercent;
    this.minValue = paramFloat1;
    this.maxValue = paramFloat2;
  }
  
  @Override
  protected final int size() {
    return this.size;
  }
  
  @Override
  protected final RelativePercent relativePercent() {
    return this.relativePercent;
  }
  
  @Override
  public final float minValue() {
    return this.minValue;
  }
  
  @Override
  public final float maxValue() {
    return this.maxValue;
  }
}
