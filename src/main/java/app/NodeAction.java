/*
 * Holds one callback on NodeEvent; the getter narrows the stored wildcard type to
 * UnaryFunction<NodeEvent, Unit> with an unchecked cast.
 */
package app;

import kotlin.Unit;

public final class NodeAction {
   private UnaryFunction<? super NodeEvent, Unit> callback;

   public NodeAction(UnaryFunction<? super NodeEvent, Unit> callback) {
      this.callback = callback;
   }

   public final UnaryFunction<NodeEvent, Unit> getCallback() {
      return (UnaryFunction<NodeEvent, Unit>)this.callback;
   }
}
