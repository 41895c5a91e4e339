/*
 * Single-method interface that maps an animation input to an item animation.
 */
package o;

public interface ItemAnimationProvider {
   ItemAnimation provide(ItemAnimationInput input);
}
