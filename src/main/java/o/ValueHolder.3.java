package o;

import java.io.Serializable;

public abstract class ValueHolder<T> implements Serializable {
   /**
    * @param <T> the type of the missing value
    * @return a holder with no value
    */
   public static <T> ValueHolder<T> empty() {
      return AbsentHolder.instance();
   }

   /**
    * Returns a holder describing the given value.
    *
    * @param value the value to describe
    * @return a holder with the given value
    * @param <T> the class of the value
    */
   public static <T> ValueHolder<T> of(T value) {
      // A new holder is built on every call, and this method does not check value for null.
      return new PresentHolder<T>(value);

   }

   /**
    * Package-private, so only classes in package o can extend this.
    */
   ValueHolder() {
   }

   /**
    * Returns the held value.
    */
   public abstract T get();

   /**
    * Return {@code true} if there is a value present, otherwise {@code false}.
    *
    * @return {@code true} if there is a value present, otherwise {@code false}
    */
   public abstract boolean isPresent();
}
