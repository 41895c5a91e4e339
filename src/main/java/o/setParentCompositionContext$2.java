package o;

final class setParentCompositionContext$2 extends accessgetBookshelfp implements getBook {
    /**
     * A single shared instance, used as the default merge by the enclosing key class.
     */
    public static final setParentCompositionContext$2 INSTANCE = new setParentCompositionContext$2();

    setParentCompositionContext$2() {
        super(2);
    }

    // Keeps the first value unless it is null
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return obj == null ? obj2 : obj;
    }
}
