/*
 * Holds the result of laying out text: the input that was laid out, the multi-paragraph layout and
 * the packed available size. The first and last baselines and the placeholder rectangles are read
 * from the layout once, at construction. Line, offset, path and bounding-box queries all forward
 * to the layout, while the overflow checks compare the layout's measured width and height with the
 * packed size. copyDefault swaps in a new input and keeps the same layout and size.
 */
package o;

import java.util.List;

public final class PriorityGoalRowGoalVariableAccessor {
    private final List<ForwardingListener> placeholderRects;
    private final LayoutInput layoutInput;
    private final float lastBaseline;
    private final MultiParagraph multiParagraph;
    private final long size;
    private final float firstBaseline;

    /**
     * The baselines and placeholder rects are snapshotted here, so later getters return the values
     * taken when this object was built.
     */
    private PriorityGoalRowGoalVariableAccessor(LayoutInput layoutInput, MultiParagraph textLayout, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = textLayout;
        this.size = size;
        this.firstBaseline = textLayout.getFirstBaseline();
        this.lastBaseline = textLayout.getLastBaseline();
        this.placeholderRects = textLayout.getPlaceholderRects();
    }

    public final float getFirstBaseline() {
        return this.firstBaseline;
    }

    // The width is packed in the upper 32 bits of the size
    private boolean didOverflowWidth() {
        // The int width is compared with the layout's width, so a size width of 100 against a
        // layout width of 100.5 counts as overflow.
        return (int) (this.size >> 32) < this.multiParagraph.getWidth();
    }

    public final List<ForwardingListener> getPlaceholderRects() {
        return this.placeholderRects;
    }

    public final RangePath getPathForRange(int start, int end) {
        return this.multiParagraph.getPathForRange(start, end);
    }

    public static PriorityGoalRowGoalVariableAccessor copyDefault(PriorityGoalRowGoalVariableAccessor result, LayoutInput layoutInput) {
        return result.copy(layoutInput, result.size);
    }

    /**
     * The new object rebuilds its cached baselines and rects from the same layout through the
     * byte-tagged constructor.
     */
    private PriorityGoalRowGoalVariableAccessor copy(LayoutInput layoutInput, long size) {
        MultiParagraph multiParagraph = this.multiParagraph;
        return new PriorityGoalRowGoalVariableAccessor(layoutInput, multiParagraph, size, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriorityGoalRowGoalVariableAccessor)) {
            return false;
        }
        PriorityGoalRowGoalVariableAccessor other = (PriorityGoalRowGoalVariableAccessor) obj;
        // Size is compared through FlowWidgetsList and the baselines by exact float equality, so
        // every field, cached ones included, must match. A NaN baseline therefore makes an object
        // unequal to a separate copy of itself.
        return ObjectChecks.areEqual(this.layoutInput, other.layoutInput) && ObjectChecks.areEqual(this.multiParagraph, other.multiParagraph) && FlowWidgetsList.areEqual(this.size, other.size) && this.firstBaseline == other.firstBaseline && this.lastBaseline == other.lastBaseline && ObjectChecks.areEqual(this.placeholderRects, other.placeholderRects);
    }

    @Override
    public final int hashCode() {
        // Mixes the six fields that equals compares, multiplying the running value by 31 at each
        // step.
        return ((((((((this.layoutInput.hashCode() * 31) + this.multiParagraph.hashCode()) * 31) + FlowWidgetsList.hash(this.size)) * 31) + Float.hashCode(this.firstBaseline)) * 31) + Float.hashCode(this.lastBaseline)) * 31 + this.placeholderRects.hashCode();
    }

    @Override
    public final String toString() {
        return "TextLayoutResult(layoutInput=" + this.layoutInput + ", multiParagraph=" + this.multiParagraph + ", size=" + ((Object) FlowWidgetsList.format(this.size)) + ", firstBaseline=" + this.firstBaseline + ", lastBaseline=" + this.lastBaseline + ", placeholderRects=" + this.placeholderRects + ')';
    }

    public PriorityGoalRowGoalVariableAccessor(LayoutInput layoutInput, MultiParagraph textLayout, long size, byte b) {
        this(layoutInput, textLayout, size);
    }

    public final LayoutInput getLayoutInput() {
        return this.layoutInput;
    }

    public final MultiParagraph getMultiParagraph() {
        return this.multiParagraph;
    }

    public final long getSize() {
        return this.size;
    }

    public final float getLastBaseline() {
        return this.lastBaseline;
    }

    // The height is packed in the lower 32 bits of the size
    public final boolean didOverflowHeight() {
        // Exceeding the line limit counts as height overflow whatever the size. Otherwise the int
        // height, for example 50, is compared with the layout height, so a layout height of 50.2
        // overflows.
        if (this.multiParagraph.didExceedMaxLines()) {
            return true;
        }
        return (int) this.size < this.multiParagraph.getHeight();
    }

    /**
     * True if either dimension overflows; width is checked first and short-circuits the height
     * check.
     */
    public final boolean didOverflow() {
        return didOverflowWidth() || didOverflowHeight();
    }

    public final int getLineCount() {
        return this.multiParagraph.getLineCount();
    }

    public final int getLineStart(int line) {
        return this.multiParagraph.getLineStart(line);
    }

    /**
     * Asks for the line end with visibleEnd false, leaving the choice of end to the layout.
     */
    public static int getLineEndDefault(PriorityGoalRowGoalVariableAccessor result, int line) {
        return result.getLineEnd(line, false);
    }

    public final int getLineEnd(int line, boolean visibleEnd) {
        return this.multiParagraph.getLineEnd(line, visibleEnd);
    }

    public final float getLineTop(int line) {
        return this.multiParagraph.getLineTop(line);
    }

    public final int getLineForOffset(int offset) {
        return this.multiParagraph.getLineForOffset(offset);
    }

    public final int getLineForVerticalPosition(float vertical) {
        return this.multiParagraph.getLineForVerticalPosition(vertical);
    }

    public final TextDirection getParagraphDirection(int offset) {
        return this.multiParagraph.getParagraphDirection(offset);
    }

    public final ForwardingListener getBoundingBox(int offset) {
        return this.multiParagraph.getBoundingBox(offset);
    }
}
