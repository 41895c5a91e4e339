/*
 * Value object describing a font loaded from a resource: a resource id, weight, style, loading
 * strategy and index, exposed through the ConstraintAnchor1 accessors. equals and hashCode cover
 * all five fields. Style and index are compared and hashed through helper functions rather than
 * with == and raw ints. The public constructor takes an extra trailing byte and delegates to the
 * private one.
 */
package o;

public final class getVerticalDimensionBehaviour implements ConstraintAnchor1 {
    private final int resId;
    private final getHorizontalMargin weight;
    private final int style;
    private final getHorizontalChainStyle.getDefaultImpl loadingStrategy;
    /**
     * Returned by onTransact; equals compares it through getDimensionBehaviour.e1 rather than
     * directly.
     */
    private final int index;

    private getVerticalDimensionBehaviour(int resId, getHorizontalMargin weight, int style, getHorizontalChainStyle.getDefaultImpl loadingStrategy, int index) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.loadingStrategy = loadingStrategy;
        this.index = index;
    }

    public final int getResId() {
        return this.resId;
    }

    @Override // o.ConstraintAnchor1
    public final getHorizontalMargin e1() {
        return this.weight;
    }

    @Override // o.ConstraintAnchor1
    public final int getDefaultImpl() {
        return this.style;
    }

    public final getHorizontalChainStyle.getDefaultImpl getLoadingStrategy() {
        return this.loadingStrategy;
    }

    @Override // o.ConstraintAnchor1
    public final int onTransact() {
        return this.index;
    }

    /**
     * Checks resId, weight, style, loadingStrategy and index in that order, returning false at the
     * first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof getVerticalDimensionBehaviour)) {
            return false;
        }
        getVerticalDimensionBehaviour other = (getVerticalDimensionBehaviour) obj;
        if (this.resId != other.resId) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(e1(), other.e1())) {
            return false;
        }
        if (!getCompanionWidget.asBinder(getDefaultImpl(), other.getDefaultImpl())) {
            return false;
        }
        if (!accessgetBookshelfViewModel.onTransact(this.loadingStrategy, other.loadingStrategy)) {
            return false;
        }
        if (!getDimensionBehaviour.e1(onTransact(), other.onTransact())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds resId, weight, style, index and loadingStrategy with multiplier 31; style and
        // index go through the same helper families used in equals, so equal objects hash alike.
        return (((((((this.resId * 31) + e1().hashCode()) * 31) + getCompanionWidget.asBinder(getDefaultImpl())) * 31) + getDimensionBehaviour.onTransact(onTransact())) * 31) + this.loadingStrategy.hashCode();
    }

    @Override
    public final String toString() {
        int id = this.resId;
        getHorizontalMargin fontWeight = e1();
        int fontStyle = getDefaultImpl();
        int strategy = onTransact();
        StringBuilder sb = new StringBuilder();
        sb.append("ResourceFont(resId=").append(id).append(", weight=").append(fontWeight).append(", style=");
        // Style and the index are rendered through helper functions rather than appended as raw
        // ints.
        sb.append((Object) getCompanionWidget.onTransact(fontStyle)).append(", loadingStrategy=").append((Object) getDimensionBehaviour.e1(strategy)).append(')');
        return sb.toString();
    }

    /**
     * The trailing byte only gives this public signature its own shape; it is not stored.
     */
    public getVerticalDimensionBehaviour(int resId, getHorizontalMargin weight, int style, getHorizontalChainStyle.getDefaultImpl loadingStrategy, int index, byte marker) {
        this(resId, weight, style, loadingStrategy, index);
    }
}
