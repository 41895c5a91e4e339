/*
 * Exposes a named, replaceable TwilightCalculator as edge insets. The constructor wraps the value
 * in a holder, every getter reads the holder's current value, and setRect swaps that value. Later
 * reads, equality, hashing and text all see the new value.
 */
package o;

public final class Bounds implements EdgeInsets {
   private final ActionMenuViewMenuBuilderCallback holder;
   private final String name;

   public Bounds(TwilightCalculator calculator, String name) {
      this.name = name;
      this.holder = AppCompatAutoCompleteTextView.holderOf(calculator);
   }

   private final TwilightCalculator rect() {
      return (TwilightCalculator)((ValueSource)this.holder).getValue();
   }

   /**
    * Flow and direction are ignored; each edge comes straight from the current held value.
    */
   public final int getLeft(Flow flow, HorizontalDirection direction) {
      return this.rect().getLeft();
   }

   public final int getTop(Flow flow) {
      return this.rect().getTop();
   }

   public final int getRight(Flow flow, HorizontalDirection direction) {
      return this.rect().getRight();
   }

   public final int getBottom(Flow flow) {
      return this.rect().getBottom();
   }

   public final void setRect(TwilightCalculator calculator) {
      this.holder.setValue(calculator);
   }

   /**
    * Only the held values are compared, not the names, so two instances with different names are
    * equal when their values are equal.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         if (other instanceof Bounds) {
            result = Checks.areEqual(this.rect(), ((Bounds)other).rect());
         } else {
            result = false;
         }

         return result;
      }
   }

   /**
    * Follows the current value, so setRect can change the hash of an instance already stored in a
    * hash set.
    */
   public int hashCode() {
      return java.util.Objects.hashCode(this.rect());
   }

   /**
    * The holder is read once per edge, e.g. name pad with edges 1, 2, 3, 4 gives pad(left=1,
    * top=2, right=3, bottom=4).
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.name);
      builder.append("(left=");
      builder.append(this.rect().getLeft());
      builder.append(", top=");
      builder.append(this.rect().getTop());
      builder.append(", right=");
      builder.append(this.rect().getRight());
      builder.append(", bottom=");
      builder.append(this.rect().getBottom());
      builder.append(')');
      return builder.toString();
   }
}
