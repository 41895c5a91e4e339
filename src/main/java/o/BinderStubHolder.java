/*
 * A keyed element whose instances all register under one shared static KEY, and which carries a
 * mutable active flag.
 */
package o;

public final class BinderStubHolder extends KeyedElement {

    public static final BinderStubHolder.Key KEY = new BinderStubHolder.Key((byte) 0);
    public boolean active;

    public BinderStubHolder() {
        super(KEY);
    }

    public static final class Key implements ElementContext.Key<BinderStubHolder> {

        private Key() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public Key(byte b) {
            this();
        }
    }
}
