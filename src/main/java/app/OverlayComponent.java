/*
 * A component bound to a TransitionState. By default it takes input, is visible and cannot be
 * cancelled.
 */
package app;

public interface OverlayComponent extends BaseComponent {
   void bind(TransitionState state);

   default boolean shouldIgnoreInput() {
      return false;
   }

   default boolean isVisible() {
      return true;
   }

   default boolean isCancelable() {
      return false;
   }
}
