/*
 * Stores a getDeltaX.onTransact state; asBinder casts listViewCompat to setButtonTintList, calls
 * getDefaultImpl with entry and that state, and ignores the int.
 */
package o;

public final class setDrawerElevation implements isSupportedActivity.read {
  public final getDeltaX.onTransact deltaState;

  @Override
  public final Object asBinder(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer entry, int i) {
    getDeltaX.onTransact deltaState = this.deltaState;
    return ((setButtonTintList) listViewCompat).getDefaultImpl(entry, deltaState);
  }

  public setDrawerElevation(getDeltaX.onTransact deltaState) {
    this.deltaState = deltaState;
  }
}
