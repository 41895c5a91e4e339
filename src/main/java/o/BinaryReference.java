/*
 * Abstract two-argument callable reference with no bound receiver: invoke forwards both arguments
 * to call, and kind is delegated to the reflected form that computeReflected builds with
 * ReflectionFactory.
 */
package o;

public abstract class BinaryReference extends ReflectiveReference implements BinaryCallable
{
    public BinaryReference()
    {
    }

    public BinaryReference(final Class type, final String name, final String signature, final int flags) {
        // Passes NO_RECEIVER, so no receiver is bound to the reference.
        super(NO_RECEIVER, type, name, signature, flags);
    }

    @Override
    protected ReflectedFunction computeReflected()
    {
        return ReflectionFactory.create(this);
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.call(o, o2);
    }

    @Override
    public final Kind kind() {
        return ((BinaryCallable)this.getReflected()).kind();
    }
}
