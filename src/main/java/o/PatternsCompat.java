/*
 * An interface with many operations, plus three nested types. onTransact is a callback that
 * receives the source PatternsCompat and an areNotificationsEnabled value. asInterface is a fluent
 * configurator: every optional setting defaults to returning this, and
 * asInterface(getActionsListWithSystemActions) produces a PatternsCompat. asBinder is a value key
 * made of a payload object, two ints, a long and one more int, where -1 fills any number a
 * constructor is not given.
 */
package o;

import android.os.Handler;

import java.io.IOException;

public interface PatternsCompat {

    void IconCompatParcelizer() throws IOException;

    void asBinder(onTransact ontransact);

    /**
     * The defaults in this interface return null, false or true, or do nothing, so implementations
     * override only the hooks they use.
     */
    default areNotificationsEnabled AudioAttributesCompatParcelizer() {
        return null;
    }

    void asInterface(onTransact ontransact);

    void asInterface(PoolsSynchronizedPool poolsSynchronizedPool);

    default boolean asInterface(getActionsListWithSystemActions getactionslistwithsystemactions) {
        return false;
    }

    default boolean RemoteActionCompatParcelizer() {
        return true;
    }

    void e1(Handler handler, getFontSync getfontsync);

    default void onTransact(getActionsListWithSystemActions getactionslistwithsystemactions) {
    }

    Pair getDefaultImpl(asBinder asbinder, DisplayCutoutCompatApi30Impl displayCutoutCompatApi30Impl, long j);

    void getDefaultImpl(Pair pair);

    void getDefaultImpl(onTransact ontransact, ComplexColorCompat complexColorCompat, putSize putsize);

    void onTransact(Handler handler, PoolsSynchronizedPool poolsSynchronizedPool);

    void onTransact(getFontSync getfontsync);

    void onTransact(onTransact ontransact);

    getActionsListWithSystemActions read();

    public interface onTransact {
        void onTransact(PatternsCompat patternsCompat, areNotificationsEnabled areNotificationsEnabled);
    }

    public interface asInterface {
        /**
         * An interface's static fields are set when the interface is initialized, which is what
         * makes begin$ run; the stored value is always true.
         */
        static final boolean begin$ = begin$();

        asInterface asBinder(KeyEventDispatcherComponent keyEventDispatcherComponent);

        /**
         * These defaults return this, so calls chain even when an implementation ignores the
         * setting.
         */
        default asInterface asInterface(int i) {
            return this;
        }

        PatternsCompat asInterface(getActionsListWithSystemActions getactionslistwithsystemactions);

        default asInterface e1(GestureDetectorCompat.e1 config) {
            return this;
        }

        asInterface e1(requestFont requestfont);

        @Deprecated
        default asInterface getDefaultImpl(boolean z) {
            return this;
        }

        default asInterface onTransact(setCurrentUserEmail<setMarginEnd> setcurrentuseremail) {
            return this;
        }

        default asInterface onTransact(toWindowInsetsAnimationCompat.e1 parserFactory) {
            return this;
        }

        // Touches checkFlagsArgument so that it is initialized with this interface.
        static boolean begin$() {
            checkFlagsArgument checkflagsargument = checkFlagsArgument.asBinder;
            return true;
        }
    }

    /**
     * Equality covers all five fields, and the payload must be non-null because equals, hashCode
     * and asBinder(Object) call methods on it.
     */
    final class asBinder {
        public final Object getDefaultImpl;
        public final int asBinder;
        public final int asInterface;
        public final long onTransact;
        public final int e1;

        /**
         * Gives (obj, -1, -1, -1L, -1); for example, new asBinder(x, 5L) gives asInterface -1,
         * asBinder -1, onTransact 5 and e1 -1.
         */
        public asBinder(Object obj) {
            this(obj, -1L);
        }

        public asBinder(Object obj, long j) {
            this(obj, -1, -1, j, -1);
        }

        public asBinder(Object obj, long j, int i) {
            this(obj, -1, -1, j, i);
        }

        /**
         * Note the argument order: i becomes asInterface and i2 becomes asBinder.
         */
        public asBinder(Object obj, int i, int i2, long j) {
            this(obj, i, i2, j, -1);
        }

        private asBinder(Object obj, int i, int i2, long j, int i3) {
            this.getDefaultImpl = obj;
            this.asInterface = i;
            this.asBinder = i2;
            this.onTransact = j;
            this.e1 = i3;
        }

        /**
         * Returns this when the new payload equals the current one; otherwise it returns a copy
         * with the new payload and the same four numbers.
         */
        public final asBinder asBinder(Object obj) {
            return this.getDefaultImpl.equals(obj) ? this : new asBinder(obj, this.asInterface, this.asBinder, this.onTransact, this.e1);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof asBinder)) {
                return false;
            }
            asBinder other = (asBinder) obj;
            return this.getDefaultImpl.equals(other.getDefaultImpl) && this.asInterface == other.asInterface && this.asBinder == other.asBinder && this.onTransact == other.onTransact && this.e1 == other.e1;
        }

        public final int hashCode() {
            // Starts from 17 * 31 = 527 and folds in each field by 31. The long is cast to int, so
            // only its low 32 bits affect the hash.
            return ((((((((this.getDefaultImpl.hashCode() + 527) * 31) + this.asInterface) * 31) + this.asBinder) * 31) + ((int) this.onTransact)) * 31) + this.e1;
        }
    }
}
