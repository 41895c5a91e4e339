/*
 * Bundles four rulers, two RulerX and two RulerY, under an optional name for a rectangle.
 */
package app;

final class NamedRectRulers implements RectRulerSet {
    private final String name;
    private RulerX ruler1;
    private RulerY ruler1State;
    private RulerX ruler2;
    private RulerY verticalRange;

    public NamedRectRulers(String name) {
        this.name = name;
        // Each ruler is created once here, so every getter call returns the same instance and
        // callers share it.
        this.ruler1 = new RulerX();
        this.ruler1State = new RulerY();
        this.ruler2 = new RulerX();
        this.verticalRange = new RulerY();
    }

    @Override
    public final RulerX getStartX() {
        return this.ruler1;
    }

    @Override
    public final RulerY getStartY() {
        return this.ruler1State;
    }

    @Override
    public final RulerX getEndX() {
        return this.ruler2;
    }

    @Override
    public final RulerY getVerticalRange() {
        return this.verticalRange;
    }

    @Override
    public final String toString() {
        // With a name this gives, for example, RectRulers(header); with a null name it falls back
        // to Object.toString.
        if (this.name != null) {
            StringBuilder stringBuilder = new StringBuilder("RectRulers(");
            stringBuilder.append(this.name);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
        return super.toString();
    }
}
