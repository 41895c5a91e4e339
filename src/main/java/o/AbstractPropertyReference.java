/*
 * Base for a property reference bound to a receiver, where invoking with a receiver reads the
 * property through get and the getter comes from the reflected form built by ReflectionSupport.
 */
package o;

public abstract class AbstractPropertyReference extends PropertyReferenceBase implements ReceiverProperty {
    public AbstractPropertyReference() {
    }

    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // The flags argument is not forwarded, because the superclass always receives 1.
        super(receiver, owner, name, signature, 1);
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return ReflectionSupport.reflectProperty(this);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        return ((ReceiverProperty) getReflected()).getGetter();
    }
}
