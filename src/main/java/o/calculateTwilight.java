/*
 * Holds a manager, a flag and a block, and uses the first two to build a
 * ToolbarActionBarMenuBuilderCallback or to push both values into an existing one. Equality and
 * hashing look only at the manager and the flag.
 */
package o;

import kotlin.Unit;

final class calculateTwilight extends addChildrenForExpandedActionView {
   private final TwilightManager manager;
   private final boolean enabled;
   private final getOnPerformSearch<newSessionInternal, Unit> block;

   public calculateTwilight(TwilightManager manager, getOnPerformSearch<? super newSessionInternal, Unit> block) {
      this.manager = manager;
      // The flag is always true for instances built here.
      this.enabled = true;
      this.block = (getOnPerformSearch)block;
   }

   public final o.ActionState asBinder() {
      return (o.ActionState)this.createCallback();
   }

   public final void getDefaultImpl(o.ActionState node) {
      // Throws ClassCastException if the node is not a ToolbarActionBarMenuBuilderCallback.
      this.bindCallback((ToolbarActionBarMenuBuilderCallback)node);
   }

   private ToolbarActionBarMenuBuilderCallback createCallback() {
      return new ToolbarActionBarMenuBuilderCallback(this.manager, this.enabled);
   }

   private void bindCallback(ToolbarActionBarMenuBuilderCallback callback) {
      callback.asBinder(this.manager);
      callback.onTransact(this.enabled);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         calculateTwilight otherCallback = other instanceof calculateTwilight ? (calculateTwilight)other : null;
         if (otherCallback == null) {
            return false;
         } else {
            // The block is not compared, so instances that differ only in their block are equal;
            // the manager is compared by identity.
            return this.manager == otherCallback.manager && this.enabled == otherCallback.enabled;
         }
      }
   }

   public final int hashCode() {
      return this.manager.hashCode() * 31 + Boolean.hashCode(this.enabled);
   }
}
