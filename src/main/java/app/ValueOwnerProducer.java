/*
 * Transform that casts its argument to Trigger and otherwise ignores it. It returns
 * ValueOwner.produce for the owner and the value it was built with.
 */
package app;

public final class ValueOwnerProducer implements Transform {
   public final ValueOwner owner;
   public final Object value;

   public ValueOwnerProducer(ValueOwner owner, Object value) {
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Object invoke(Object argument) {
      ValueOwner owner = this.owner;
      Object value = this.value;
      Trigger trigger = (Trigger)argument;
      return ValueOwner.produce(owner, value);
   }
}
