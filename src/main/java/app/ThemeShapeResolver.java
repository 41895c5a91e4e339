/*
 * Maps a ShapeKey to an OutlineShape taken from the ShapeSet current in a ComposeScope, deriving
 * partial shapes by zeroing two corners of a base shape. getShape reads the set through
 * ThemeValues.shapes and hands it to resolveShape, whose switch returns a set member, a fixed full
 * or none shape, or a copy with two corner sizes replaced by CornerSizes.zero(). localShapes is a
 * static local value whose default is the ShapeSet built by createDefaultShapes.
 */
package app;

public final class ThemeShapeResolver {

    private static final LocalValue<ShapeSet> localShapes = LocalValues.staticOf(() -> createDefaultShapes());

    // The mask marks which corners keep the shape's own size.
    private static CornerShape keepFirstTwoCorners(CornerShape shape) {
        return replaceLastTwoCorners(shape, CornerSizes.zero());
    }

    /**
     * Passes the size in the third and fourth corner slots and null in the first two, together
     * with the matching mask.
     */
    private static CornerShape replaceLastTwoCorners(CornerShape shape, CornerSize size) {
        return CornerShape.copy(shape, null, null, size, size, 3);
    }

    private static CornerShape keepOuterCorners(CornerShape shape) {
        return replaceMiddleCorners(shape, CornerSizes.zero());
    }

    /**
     * Same pattern, with the size in the second and third slots.
     */
    private static CornerShape replaceMiddleCorners(CornerShape shape, CornerSize size) {
        return CornerShape.copy(shape, null, size, size, null, 9);
    }

    private static CornerShape keepMiddleCorners(CornerShape shape) {
        return replaceOuterCorners(shape, CornerSizes.zero());
    }

    /**
     * Same pattern, with the size in the first and fourth slots.
     */
    private static CornerShape replaceOuterCorners(CornerShape shape, CornerSize size) {
        return CornerShape.copy(shape, size, null, null, size, 6);
    }

    private static OutlineShape resolveShape(ShapeSet shapes, ShapeKey key) {
        // Top keys zero the third and fourth corners of their base shape, CornerLargeStart zeroes
        // the second and third of the large shape, and CornerLargeEnd the first and fourth.
        // CornerFull and CornerNone ignore the set, and a key outside these fifteen cases throws
        // UnmatchedBranchException.
        switch (key) {
            case CornerExtraLarge:
                return (OutlineShape) shapes.extraLarge();
            case CornerExtraLargeIncreased:
                return (OutlineShape) shapes.extraLargeIncreased();
            case CornerExtraExtraLarge:
                return (OutlineShape) shapes.extraExtraLarge();
            case CornerExtraLargeTop:
                return (OutlineShape) keepFirstTwoCorners(shapes.extraLarge());
            case CornerExtraSmall:
                return (OutlineShape) shapes.extraSmall();
            case CornerExtraSmallTop:
                return (OutlineShape) keepFirstTwoCorners(shapes.extraSmall());
            case CornerFull:
                return (OutlineShape) RoundShapes.full();
            case CornerLarge:
                return (OutlineShape) shapes.large();
            case CornerLargeIncreased:
                return (OutlineShape) shapes.largeIncreased();
            case CornerLargeEnd:
                return (OutlineShape) keepMiddleCorners(shapes.large());
            case CornerLargeTop:
                return (OutlineShape) keepFirstTwoCorners(shapes.large());
            case CornerMedium:
                return (OutlineShape) shapes.medium();
            case CornerNone:
                return PlainShapes.none();
            case CornerSmall:
                return (OutlineShape) shapes.small();
            case CornerLargeStart:
                return (OutlineShape) keepOuterCorners(shapes.large());
            default:
                throw new UnmatchedBranchException();
        }
    }

    /**
     * Resolves against whichever ShapeSet the scope supplies at the time, so the same key gives a
     * different shape under a different set.
     */
    public static final OutlineShape getShape(ShapeKey key, ComposeScope scope) {
        return resolveShape(ThemeValues.shapes(scope), key);
    }

    private static final ShapeSet createDefaultShapes() {
        return new ShapeSet((byte) 0);
    }

    public static final LocalValue<ShapeSet> getLocalShapes() {
        return localShapes;
    }
}
