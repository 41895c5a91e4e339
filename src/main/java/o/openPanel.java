/*
 * An immutable pair of a glow color, stored as a long, and a drawPadding of type
 * onWindowVisibilityChanged, with value equality and a readable string. The public constructor
 * fills both from fixed defaults through measureVertical and completeDeferredDestroyActionMode.
 * The byte marker only selects an overload.
 */
package o;

@BookPositionCreator
public final class openPanel {
   private final long glowColor;
   private final onWindowVisibilityChanged drawPadding;

   private openPanel(long glowColor, onWindowVisibilityChanged drawPadding) {
      this.glowColor = glowColor;
      this.drawPadding = drawPadding;
   }

   public openPanel() {
      this(measureVertical.getDefaultImpl(4284900966L), completeDeferredDestroyActionMode.getDefaultImpl(), (byte)0);
   }

   public final long getGlowColor() {
      return this.glowColor;
   }

   public final onWindowVisibilityChanged getDrawPadding() {
      return this.drawPadding;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!accessgetBookshelfViewModel.onTransact(this.getClass(), other != null ? other.getClass() : null)) {
         return false;
      } else {
         accessgetBookshelfViewModel.asInterface(other, "");
         openPanel panel = (openPanel)other;
         if (!measureHorizontal.asBinder(this.glowColor, panel.glowColor)) {
            return false;
         } else {
            return accessgetBookshelfViewModel.onTransact(this.drawPadding, panel.drawPadding);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the color hash from measureHorizontal with the padding's own hashCode using
      // multiplier 31, covering the same two fields that equals checks.
      return measureHorizontal.RemoteActionCompatParcelizer(this.glowColor) * 31 + this.drawPadding.hashCode();
   }

   @Override
   public final String toString() {
      return "OverscrollConfiguration(glowColor=" + measureHorizontal.AudioAttributesCompatParcelizer(this.glowColor) + ", drawPadding=" + this.drawPadding + ')';
   }

   private openPanel(long glowColor, onWindowVisibilityChanged drawPadding, byte marker) {
      this(glowColor, drawPadding);
   }
}
