/*
 * A consumer that hands its stored holder to whatever receiver it is given; accept casts its
 * argument to Receivers.Receiver, so any other type throws ClassCastException.
 */
package o;

public final class ButtonColorHintSetter implements Listeners.Consumer {
   public final NotificationCompatCallStyleApi31Impl holder;

   public ButtonColorHintSetter(NotificationCompatCallStyleApi31Impl holder) {
      this.holder = holder;
   }

   @Override
   public final void accept(Object receiver) {
      ((Receivers.Receiver)receiver).receive(this.holder);
   }
}
