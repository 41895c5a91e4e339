/*
 * Binds an isSupportedActivity and an index; asInterface gets a result from
 * activity.asInterface(entry, info, index) and hands it to info.e1.
 */
package o;

public final class setDrawerTitle implements isSupportedActivity.e1 {
  public final isSupportedActivity activity;
  public final int index;

  @Override
  public final void asInterface(ensureAnimationInfo info, getImageTintMode.AudioAttributesCompatParcelizer entry) {
    info.e1(this.activity.asInterface(entry, info, this.index));
  }

  public setDrawerTitle(isSupportedActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }
}
