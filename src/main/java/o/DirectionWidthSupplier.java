/*
 * Singleton whose invoke() returns getChildrenSkipCount.getDefaultImpl(); setDirection uses it as
 * the initializer for its lazily created getWidth measure.
 */
package o;

final class DirectionWidthSupplier extends accessgetBookshelfp implements BookListUiConfig {
    public static final DirectionWidthSupplier INSTANCE = new DirectionWidthSupplier();

    DirectionWidthSupplier() {
        super(0);
    }

    private static getWidth createMeasure() {
        return getChildrenSkipCount.getDefaultImpl();
    }

    @Override
    public final Object invoke() {
        return createMeasure();
    }
}
