/*
 * Generic callback pair run around binding an item at a position.
 */
package o;

public interface canDropOver<T> {
   void handlePostBind(T item, int position);

   /**
    * Unlike the post-bind hook, this one also receives the target.
    */
   void handlePreBind(chooseDropTarget target, T item, int position);
}
