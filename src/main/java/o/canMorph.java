/*
 * Runnable that unpacks a pair, an Integer first and a value second, and passes both to the
 * owner's outer asInterface object.
 */
package o;

public final class canMorph implements Runnable {
   public final compositeColors.asBinder owner;
   public final android.util.Pair pair;

   public final void run() {
      // Unboxing first throws NullPointerException if the pair holds no Integer there.
      this.owner.outer.asInterface.asInterface(((Integer)this.pair.first).intValue(), (PatternsCompat.asBinder)this.pair.second);
   }

   public canMorph(compositeColors.asBinder owner, android.util.Pair pair) {
      this.owner = owner;
      this.pair = pair;
   }
}
