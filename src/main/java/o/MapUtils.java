/*
 * Static helpers. They copy a map into a SizedHashMap, check that every character of a sequence is
 * valid, build a StateRegistryImpl, and expose a static local whose default is null.
 */
package o;

import java.util.List;
import java.util.Map;

public final class MapUtils {
   private static final ProvidableLocal<StateRegistry> emptyProvider = Locals.staticLocalOf(() -> null);

   public static final SizedHashMap toContext(Map map) {
      return createContext(map);
   }

   public static final boolean isAllValid(CharSequence value) {
      return checkAll(value);
   }

   public static final StateRegistry create(Map<String, ? extends List<? extends Object>> values, Func1<Object, Boolean> canBeSaved) {
      return new StateRegistryImpl(values, canBeSaved);
   }

   public static final ProvidableLocal<StateRegistry> getEmptyProvider() {
      return emptyProvider;
   }

   /**
    * Stops at the first invalid character. An empty sequence returns true.
    */
   private static final boolean checkAll(CharSequence value) {
      int length = value.length();

      for (int i = 0; i < length; ++i) {
         if (!CharChecks.isValid(value.charAt(i))) {
            return false;
         }
      }

      return true;
   }

   private static final <K, V> SizedHashMap<K, V> createContext(Map<K, ? extends V> map) {
      // The copy is pre-sized to the source map's entry count.
      SizedHashMap<K, V> context = new SizedHashMap<>(map.size());
      context.putAll(map);
      return context;
   }
}
