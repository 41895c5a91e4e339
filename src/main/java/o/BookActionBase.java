/*
 * Abstract base built on getBookshelfViewModel's reflected-callable support. The constructors pass
 * receiver, owner, name, signature and flags to the superclass. computeReflected builds the
 * reflected form through a helper, invoke returns get(), and asInterface forwards to the reflected
 * performBookAction.
 */
package o;

public abstract class BookActionBase extends getBookshelfViewModel implements performBookAction {
    public BookActionBase() {
    }

    public BookActionBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected BookshelfBookActionHelper computeReflected() {
        return BookshelfAllBooksFragmentExternalSyntheticLambda0.getDefaultImpl(this);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public final performBookAction.getDefaultImpl asInterface() {
        // getReflected's result is cast to performBookAction, so a reflected object of any other
        // type causes a ClassCastException here.
        return ((performBookAction) getReflected()).asInterface();
    }
}
