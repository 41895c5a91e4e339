/*
 * Base for a readable property whose invoke calls get, and whose getter comes from the reflected
 * object that a helper builds from this instance.
 */
package o;

public abstract class ReflectiveProperty extends getBookshelfViewModel implements ReadableProperty {
    @Override
    protected BookshelfBookActionHelper computeReflected() {
        return BookshelfAllBooksFragmentExternalSyntheticLambda0.asInterface(this);
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }

    public ReflectiveProperty() {
    }

    public ReflectiveProperty(Object obj, Class cls, String name, String signature, int i) {
        super(obj, cls, name, signature, i);
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        // The cast requires the reflected object to implement ReadableProperty; otherwise it
        // throws ClassCastException.
        return ((ReadableProperty) getReflected()).getGetter();
    }
}
