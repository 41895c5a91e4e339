/*
 * A getter and setter pair for an onItemClicked item.
 */
package o;

public interface onVoiceClicked {
   onItemClicked getItem();

   void setItem(onItemClicked item);
}
