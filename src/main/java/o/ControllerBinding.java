/*
 * Consumer holding a controller, a name, a type and animation parameters, all set once by the
 * constructor. accept casts its argument to WindowInsetsControllerCompatImpl.asBinder, so any
 * other type throws ClassCastException, and reads the controller's asInterface field.
 */
package o;

public final class ControllerBinding implements Consumer {
   public final WindowInsetsControllerCompat controller;
   public final String name;
   public final int type;
   public final Animations.AnimationParams params;

   @Override
   public final void accept(Object value) {
      WindowInsetsControllerCompat controller = this.controller;
      WindowInsetsControllerCompatImpl.asBinder binder = (WindowInsetsControllerCompatImpl.asBinder)value;
      WindowInsetsControllerCompatImpl impl = controller.asInterface;
   }

   public ControllerBinding(WindowInsetsControllerCompat controller, String name, int type, Animations.AnimationParams params) {
      this.controller = controller;
      this.name = name;
      this.type = type;
      this.params = params;
   }
}
