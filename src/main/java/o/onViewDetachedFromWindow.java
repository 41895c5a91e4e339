/*
 * Holds a fixed source object together with a key and an index that can be changed.
 */
package o;

public final class onViewDetachedFromWindow {
   final getCardBackgroundColor source;
   onSuggestionsKey suggestionsKey;
   int index;

   public onViewDetachedFromWindow(getCardBackgroundColor source) {
      this.source = source;
   }
}
