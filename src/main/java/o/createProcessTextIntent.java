/*
 * Callback holding an isSupportedActivity and two indices. It resolves a value for each index
 * through the owner and hands the pair to the given ensureAnimationInfo.
 */
package o;

public final class createProcessTextIntent implements isSupportedActivity.e1 {

    public final isSupportedActivity owner;

    public final int firstIndex;

    public final int secondIndex;

    public createProcessTextIntent(isSupportedActivity owner, int firstIndex, int secondIndex) {
        this.owner = owner;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void asInterface(ensureAnimationInfo info, getImageTintMode.AudioAttributesCompatParcelizer parcelizer) {
        isSupportedActivity owner = this.owner;
        int first = this.firstIndex;
        int second = this.secondIndex;
        // Both lookups use the same parcelizer and info, and Java evaluates the first index's
        // lookup before the second's.
        info.e1(owner.asInterface(parcelizer, info, first), owner.asInterface(parcelizer, info, second));
    }
}
