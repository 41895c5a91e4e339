package app;

public interface ItemSource {
   // Touching the holder makes it initialize when this interface is loaded.
   boolean LOADED = loadHolder();

   /**
    * Always returns true; only the side effect of touching INSTANCE matters.
    */
   static boolean loadHolder() {
      ItemSource.SingletonHolder holder = ItemSource.SingletonHolder.INSTANCE;
      return true;
   }

   boolean isEnabled();

   long getId();

   ItemDetails getDetails();

   ItemList<MenuItemEntry> getItems();

   final class SingletonHolder {
      static final ItemSource.SingletonHolder INSTANCE = new ItemSource.SingletonHolder();

      /**
       * The private constructor keeps INSTANCE as the only instance.
       */
      private SingletonHolder() {}
   }
}
