/*
 * Maps models of type A to values of type B through a size-bounded onDecoded whose keys are
 * asInterface wrappers recycled from a static queue. Every instance shares that queue, and each
 * access to it synchronizes on the queue itself. A lookup borrows a key, queries with it and
 * returns it at once. The onDecoded subclass puts each key passed to its asBinder callback back in
 * the same queue.
 */
package o;

import java.util.Queue;

public final class InstallReferrerStateListener<A, B> {
    public final onDecoded<asInterface<A>, B> asBinder;

    public static final class asInterface<A> {
        static final Queue<asInterface<?>> onTransact = onMenuIconClicked.getDefaultImpl(0);
        private int asInterface;
        private A e1;
        private int getDefaultImpl;

        /**
         * Reuses a pooled key when there is one and allocates a new one otherwise. In either case
         * it sets the model and resets both int fields to 0, so nothing from a previous use
         * carries over.
         */
        @SuppressWarnings("unchecked")
        public static <A> asInterface<A> e1(A key, int i, int j) {
            asInterface<?> poll;
            synchronized (onTransact) {
                poll = onTransact.poll();
            }
            if (poll == null) {
                poll = new asInterface<>();
            }
            asInterface<A> entry = (asInterface<A>) poll;
            entry.e1 = key;
            entry.asInterface = 0;
            entry.getDefaultImpl = 0;
            return entry;
        }

        private asInterface() {
        }

        /**
         * Two keys match only when both int fields and the models are equal; a null model makes
         * equals and hashCode throw NullPointerException.
         */
        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (!(obj instanceof asInterface)) {
                return false;
            }
            asInterface other = (asInterface) obj;
            if (this.asInterface != other.asInterface || this.getDefaultImpl != other.getDefaultImpl || !this.e1.equals(other.e1)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Example: both ints 0 and a model whose hashCode is 7 give ((0 * 31) + 0) * 31 + 7 =
            // 7.
            return (((this.getDefaultImpl * 31) + this.asInterface) * 31) + this.e1.hashCode();
        }
    }

    public InstallReferrerStateListener() {
        // Uses a default bound of 250, passed on to onDecoded.
        this(250);
    }

    public InstallReferrerStateListener(long size) {
        // entries leaving the cache go back to the shared pool
        this.asBinder = new onDecoded(size) {
            @Override // o.onDecoded
            public final void asBinder(Object obj, Object obj2) {
                InstallReferrerStateListener.asInterface entry = (InstallReferrerStateListener.asInterface) obj;
                synchronized (InstallReferrerStateListener.asInterface.onTransact) {
                    InstallReferrerStateListener.asInterface.onTransact.offer(entry);
                }
            }
        };
    }

    public final B asBinder(A model) {
        asInterface<A> entry = asInterface.e1(model, 0, 0);
        B value = this.asBinder.asBinder(entry);
        // The key goes back to the pool straight after the lookup, so the caller never holds it,
        // and the next call may hand the same object out again.
        synchronized (asInterface.onTransact) {
            asInterface.onTransact.offer(entry);
        }
        return value;
    }
}
