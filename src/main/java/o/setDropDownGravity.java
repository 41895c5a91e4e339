/*
 * Exposes one shared setOverlapAnchor whose toString is "RectangleShape" and whose asInterface
 * wraps pointInView.asInterface(j) in a getSelectedItemId.e1.
 */
package o;

public final class setDropDownGravity {
    private static final setOverlapAnchor RECTANGLE = new setOverlapAnchor() {
        private static getSelectedItemId.e1 createOutline(long j) {
            return new getSelectedItemId.e1(pointInView.asInterface(j));
        }

        @Override
        public final getSelectedItemId asInterface(long j, getRelativePercent layoutDirection, Flow flow) {
            return createOutline(j);
        }

        @Override
        public final String toString() {
            return "RectangleShape";
        }
    };

    public static final setOverlapAnchor getRectangle() {
        return RECTANGLE;
    }
}
