/*
 * Mutable parent-data record for a row or column child, holding a weight, a fill flag, a
 * cross-axis alignment and flow layout data, with value equality. Only weight and fill have
 * setters here; the two references keep their null default.
 */
package o;

public final class dispatchOnCreate {
    private float asBinder = 0.0f;
    private boolean asInterface = true;
    private popOutdatedAttrHolders crossAxisAlignment = null;
    private FlowLayoutData onTransact = null;

    public dispatchOnCreate(byte b) {
        // All defaults come from the field initializers: weight 0, fill true, both references
        // null.
        this(0.0f, true, null, null);
    }

    private dispatchOnCreate(float weight, boolean fill, popOutdatedAttrHolders crossAxisAlignment, FlowLayoutData flowLayoutData) {
    }

    public final float asBinder() {
        return this.asBinder;
    }

    public final void onTransact(float f) {
        this.asBinder = f;
    }

    public final void getDefaultImpl(boolean z) {
        this.asInterface = z;
    }

    public final boolean onTransact() {
        return this.asInterface;
    }

    public final popOutdatedAttrHolders asInterface() {
        return this.crossAxisAlignment;
    }

    public final FlowLayoutData getDefaultImpl() {
        return this.onTransact;
    }

    public final String toString() {
        return "RowColumnParentData(weight=" + this.asBinder + ", fill=" + this.asInterface + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=" + this.onTransact + ')';
    }

    public final int hashCode() {
        int hashCode = Float.hashCode(this.asBinder);
        int hashCode2 = Boolean.hashCode(this.asInterface);
        popOutdatedAttrHolders alignment = this.crossAxisAlignment;
        int i = 0;
        int hashCode3 = alignment == null ? 0 : alignment.hashCode();
        FlowLayoutData flowLayoutData = this.onTransact;
        if (flowLayoutData != null) {
            i = flowLayoutData.hashCode();
        }
        // Standard 31-multiplier combination; null references contribute 0, so a default instance
        // hashes from weight and fill alone.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof dispatchOnCreate)) {
            return false;
        }
        dispatchOnCreate other = (dispatchOnCreate) obj;
        // Float.compare treats NaN weights as equal and separates 0.0 from -0.0, unlike ==.
        if (Float.compare(this.asBinder, other.asBinder) != 0) {
            return false;
        }
        if (this.asInterface != other.asInterface) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.crossAxisAlignment, other.crossAxisAlignment)) {
            return false;
        }
        return accessgetBookshelfViewModel.onTransact(this.onTransact, other.onTransact);
    }

    public dispatchOnCreate() {
        // Delegates to the byte constructor, so it gets the same defaults.
        this((byte) 0);
    }
}
