/*
 * Wraps an AtomicReference to a SessionHolder whose value is the current session, where null means
 * no session. equals, hashCode and toString all work on that reference. AtomicReference keeps
 * Object's identity equality and hash, so two instances are equal only when they share the same
 * reference object or both hold null.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionMutex<T> {
   private AtomicReference<SessionHolder<T>> currentSessionHolder;

   /**
    * Returns a new reference that holds no holder yet.
    */
   public static <T> AtomicReference<SessionHolder<T>> create() {
      return holderOf(new AtomicReference(null));
   }

   public static final Object sessionOf(AtomicReference reference) {
      SessionHolder holder = (SessionHolder)reference.get();
      // Reads the holder once and returns its value, or null when the reference is empty.
      return holder != null ? holder.value : null;
   }

   private AtomicReference currentHolder() {
      return this.currentSessionHolder;
   }

   @Override
   public final String toString() {
      return describe(this.currentSessionHolder);
   }

   @Override
   public final int hashCode() {
      return hashCodeOf(this.currentSessionHolder);
   }

   @Override
   public final boolean equals(Object other) {
      return sameHolder(this.currentSessionHolder, other);
   }

   private static String describe(AtomicReference reference) {
      return "SessionMutex(currentSessionHolder=" + reference + ')';
   }

   private static int hashCodeOf(AtomicReference reference) {
      // A null reference hashes to 0, which matches areEqual treating two nulls as equal.
      return reference != null ? reference.hashCode() : 0;
   }

   private static boolean sameHolder(AtomicReference reference, Object other) {
      if(!(other instanceof SessionMutex)) {
         return false;
      }
      // areEqual is null-safe, so two null references compare equal.
      return kotlin.jvm.internal.Intrinsics.areEqual(reference, ((SessionMutex)other).currentHolder());
   }

   // Returns the reference unchanged.
   private static <T> AtomicReference<SessionHolder<T>> holderOf(AtomicReference<SessionHolder<T>> reference) {
      return reference;
   }

   public static final class SessionHolder<T> {
      T value;
   }
}
