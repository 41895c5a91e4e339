/*
 * Wraps lambdas as chain elements: configure appends a ConfigElement to an existing modifier
 * through then, and build pairs a new NodeBuilder with its block.
 */
package app;

import kotlin.Unit;

public final class Modifiers {
   public static final ChainModifier configure(ChainModifier modifier, UnaryFunction<? super ConfigScope, Unit> block) {
      return modifier.then((ChainModifier)(new ConfigElement(block)));
   }

   public static final NodeElement build(UnaryFunction<? super NodeBuilder, NodeAction> block) {
      return (NodeElement)(new BuiltNode(new NodeBuilder(), block));
   }
}
