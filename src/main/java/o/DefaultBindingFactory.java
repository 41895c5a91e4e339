/*
 * Supplies a new DefaultBinding on every get call, and Holder keeps one shared factory.
 */
package o;

public final class DefaultBindingFactory implements Provider<Binding> {

    public static final class Holder {
        public static final DefaultBindingFactory INSTANCE = new DefaultBindingFactory();
    }

    @Override
    public final Object get() {
        return (Binding) new DefaultBinding();
    }
}
