/*
 * Supplies a fresh DefaultCodeHandler on every get call, and Holder keeps one shared supplier
 * instance.
 */
package o;

public final class CodeSupplier implements InstanceSource<CodeHandler> {
    @Override
    public final CodeHandler get() {
        return new DefaultCodeHandler();
    }

    public static final class Holder {
        public static final CodeSupplier INSTANCE = new CodeSupplier();
    }
}
