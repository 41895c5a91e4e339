/*
 * Layout modifier element that wraps content along the width, the height, or both. It carries a
 * direction, a constrained flag and a measuring function that maps a packed size and layout
 * direction to an access700 value. The element creates setAlpha nodes from these three values and,
 * on update, pushes the same three into an existing node. The Companion factories build the three
 * variants, each storing its alignment as the source that equality and hashing use.
 */
package o;

final class WrapContent extends addChildrenForExpandedActionView {
    private final boolean constrained;
    private final isParserOutdated direction;
    private final Object source;
    /**
     * Invoked by the node with a size and layout direction. It is left out of equality, because
     * lambdas built from equal alignments are distinct objects.
     */
    private final getBook<FlowWidgetsList, getRelativePercent, access700> measurer;
    /**
     * Label such as wrapContentWidth; equality and hashing ignore it.
     */
    private final String inspectorName;
    public static final Companion defaultImpl = new Companion((byte) 0);

    public WrapContent(isParserOutdated direction, boolean constrained, getBook<? super FlowWidgetsList, ? super getRelativePercent, access700> measurer, Object source, String inspectorName) {
        this.direction = direction;
        this.constrained = constrained;
        this.measurer = (getBook<FlowWidgetsList, getRelativePercent, access700>) measurer;
        this.source = source;
        this.inspectorName = inspectorName;
    }

    @Override
    public final setTextMetricsParamsCompat.Node asBinder() {
        // Each call yields a fresh node seeded from this element's fields.
        return (setTextMetricsParamsCompat.Node)newInstance();
    }

    @Override
    public final void getDefaultImpl(setTextMetricsParamsCompat.Node node) {
        // The node passed in must be a setAlpha. All three settings are overwritten so the node
        // matches this element.
        asInterface((setAlpha) node);
    }

    private setAlpha newInstance() {
        return new setAlpha(direction, constrained, measurer);
    }

    private void asInterface(setAlpha modifierNode) {
        modifierNode.asInterface(direction);
        modifierNode.getDefaultImpl(constrained);
        modifierNode.getDefaultImpl(measurer);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || this.getClass() != other.getClass()) return false;
        WrapContent other2 = (WrapContent) other;
        if (this.direction != other2.direction) return false;
        if (this.constrained != other2.constrained) return false;
        // Source is compared through a helper rather than by reference, so two elements built from
        // equal alignments compare equal.
        if (!accessgetBookshelfViewModel.onTransact(this.source, other2.source)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields that equals checks, using multiplier 31. For example, it
        // computes (direction * 31 + flag) * 31 + source.
        return ((this.direction.hashCode() * 31 + Boolean.hashCode(this.constrained)) * 31 + this.source.hashCode());
    }

    public static final class Companion {
        private Companion() {
        }

        public static WrapContent forWidth(setFirstBaselineToTopHeight.asInterface alignment, boolean constrained) {
            isParserOutdated direction = isParserOutdated.Horizontal;
            // The lambda captures the alignment so each measurement aligns within the width only.
            o.getBook book = (o.getBook<FlowWidgetsList, getRelativePercent, access700>) (size, layoutDirection) -> measureWidth(alignment, size, layoutDirection);
            return new WrapContent(direction, constrained, book, alignment, "wrapContentWidth");
        }

        // Aligns along the width only; the offset goes into the high 32 bits.
        private static final access700 measureWidth(setFirstBaselineToTopHeight.asInterface alignment, FlowWidgetsList size, getRelativePercent layoutDirection) {
            // Width comes from the high 32 bits of the packed size and is aligned from a start of
            // 0. The low half of the result stays 0, so an offset of 12 becomes 12L << 32.
            return access700.getDefaultImpl(access700.asBinder(((long) alignment.asBinder(0, (int) (size.packedValue() >> 32), layoutDirection)) << 32));
        }

        public static WrapContent forHeight(setFirstBaselineToTopHeight.asBinder alignment, boolean constrained) {
            isParserOutdated direction = isParserOutdated.Vertical;
            // The height variant wraps the alignment in a scheduleDrawable rather than a lambda.
            scheduleDrawable scheduledrawable = new scheduleDrawable(alignment);
            return new WrapContent(direction, constrained, scheduledrawable, alignment, "wrapContentHeight");
        }

        // Aligns along the height only; the offset goes into the low 32 bits.
        private static final access700 measureHeight(setFirstBaselineToTopHeight.asBinder alignment, FlowWidgetsList size) {
            // Height comes from the low 32 bits. The mask keeps the widened offset in the low
            // half, so a negative offset such as -3 becomes 0x00000000FFFFFFFD instead of filling
            // the high half with sign bits.
            return access700.getDefaultImpl(access700.asBinder(((long) alignment.asBinder(0, (int) size.packedValue())) & 4294967295L));
        }

        public static access700 measureHeightFor(setFirstBaselineToTopHeight.asBinder alignment, FlowWidgetsList size) {
            // Public route to the private height calculation.
            return measureHeight(alignment, size);
        }

        public static WrapContent forSize(setFirstBaselineToTopHeight height, boolean constrained) {
            isParserOutdated direction = isParserOutdated.Both;
            o.getBook book = (o.getBook<FlowWidgetsList, getRelativePercent, access700>) (size, layoutDirection) -> measureSize(height, size, layoutDirection);
            return new WrapContent(direction, constrained, book, height, "wrapContentSize");
        }

        private static final access700 measureSize(setFirstBaselineToTopHeight height, FlowWidgetsList size, getRelativePercent layoutDirection) {
            FlowWidgetsList.asInterface companion = FlowWidgetsList.Companion;
            // Hands the whole packed size and the layout direction to the alignment in one call,
            // with the companion's default value as the first argument.
            return access700.getDefaultImpl(height.align(FlowWidgetsList.asInterface.getDefaultImpl(), size.packedValue(), layoutDirection));
        }

        /**
         * Byte-taking constructor used by the static field initializer to create the single
         * Companion.
         */
        public Companion(byte b) {
            this();
        }
    }
}
