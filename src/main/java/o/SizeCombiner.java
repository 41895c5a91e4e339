/*
 * Builds a combined size by joining the first and second sizes that SizeSources reads from the
 * composer.
 */
package o;

public final class SizeCombiner {
  public static final SizeCombiner INSTANCE = new SizeCombiner();

  private SizeCombiner() {
  }

  public static CombinedSize combine(GroupComposer composer) {
    CombinedSize.Companion companion = CombinedSize.Companion;
    return SizeMath.concat(SizeSources.first(composer), SizeSources.second(composer));
  }
}
