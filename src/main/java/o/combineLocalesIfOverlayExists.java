/*
 * Layout element that records a fill direction and fraction, creating a getMenu node from them and
 * pushing both values into an existing node when updated. The Factory builds the three variants,
 * horizontal, vertical and both, each tagged with a description string. Equality and hashing use
 * only direction and fraction, so two elements with different descriptions but the same values
 * match.
 */
package o;

final class combineLocalesIfOverlayExists extends addChildrenForExpandedActionView {
    public static final Factory FACTORY = new Factory((byte) 0);
    private final String description;
    private final float fraction;
    private final isParserOutdated direction;

    public combineLocalesIfOverlayExists(isParserOutdated direction, float fraction, String description) {
        this.direction = direction;
        this.fraction = fraction;
        this.description = description;
    }

    @Override
    public final setTextMetricsParamsCompat.Node asBinder() {
        return toMenu();
    }

    /**
     * Casts the node to getMenu, so it must be a node this class created; both values are
     * re-applied on every update, whether or not they changed.
     */
    @Override
    public final void getDefaultImpl(setTextMetricsParamsCompat.Node node) {
        getMenu menu = (getMenu) node;
        menu.asBinder(this.direction);
        menu.asBinder(this.fraction);
    }

    private getMenu toMenu() {
        getMenu menu = new getMenu(this.direction, this.fraction);
        return menu;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The float f becomes the fraction, and the string passed is used only as a description.
         */
        public static combineLocalesIfOverlayExists fillMaxWidth(float f) {
            return new combineLocalesIfOverlayExists(isParserOutdated.Horizontal, f, "fillMaxWidth");
        }

        public static combineLocalesIfOverlayExists fillMaxHeight(float f) {
            return new combineLocalesIfOverlayExists(isParserOutdated.Vertical, f, "fillMaxHeight");
        }

        public static combineLocalesIfOverlayExists fillMaxSize(float f) {
            return new combineLocalesIfOverlayExists(isParserOutdated.Both, f, "fillMaxSize");
        }

        /**
         * This public constructor, whose byte argument is ignored, lets the FACTORY field be built
         * even though the no-argument constructor is private.
         */
        public Factory(byte b) {
            this();
        }
    }

    @Override
    public final int hashCode() {
        return (this.direction.hashCode() * 31) + Float.hashCode(this.fraction);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof combineLocalesIfOverlayExists)) {
            return false;
        }
        combineLocalesIfOverlayExists other = (combineLocalesIfOverlayExists) obj;
        if (this.direction != other.direction) {
            return false;
        }
        if (!(this.fraction == other.fraction)) {
            return false;
        }
        return true;
    }
}
