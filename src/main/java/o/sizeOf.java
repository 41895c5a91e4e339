/*
 * Wraps an android.graphics.Region as a setShowLayoutBounds: set from a Guideline's four edges,
 * read back as bounds, and intersected or subtracted in place.
 */
package o;

import android.graphics.Region;

final class sizeOf implements setShowLayoutBounds {
    private final Region region = new Region();

    public sizeOf() {
    }

    @Override
    public final void getDefaultImpl(Guideline guideline) {
        this.region.set(guideline.asInterface(), guideline.read(), guideline.getDefaultImpl(), guideline.onTransact());
    }

    @Override
    public final Guideline getGuideline() {
        return setOnItemClickListener.asInterface(this.region.getBounds());
    }

    @Override
    public final boolean onTransact() {
        return this.region.isEmpty();
    }

    @Override
    public final boolean asBinder(setShowLayoutBounds bounds) {
        // Casts the argument to sizeOf, so other implementations throw ClassCastException; returns
        // false when the intersection leaves nothing.
        return this.region.op(((sizeOf) bounds).region, Region.Op.INTERSECT);
    }

    @Override
    public final boolean onTransact(Guideline guideline) {
        return this.region.op(guideline.asInterface(), guideline.read(), guideline.getDefaultImpl(), guideline.onTransact(), Region.Op.DIFFERENCE);
    }
}
