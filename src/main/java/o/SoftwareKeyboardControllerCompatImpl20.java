/*
 * Collects SoftwareKeyboardControllerCompatImpl30 objects keyed by their first key, in insertion
 * order.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SoftwareKeyboardControllerCompatImpl20 {
  public final Map<Long, SoftwareKeyboardControllerCompatImpl30> implsByKey = new LinkedHashMap<Long, SoftwareKeyboardControllerCompatImpl30>();
  
  public final void addPoint(SoftwareKeyboardControllerCompatImpl30 impl) {
    // An impl with no keys is ignored.
    if (impl.keys.length > 0) {
      // When a key is already present, the first impl added for it is kept and later ones are
      // dropped.
      if (this.implsByKey.containsKey(Long.valueOf(impl.keys[0])))
        return; 
      Map<Long, SoftwareKeyboardControllerCompatImpl30> map = this.implsByKey;
      map.put(Long.valueOf(impl.keys[0]), impl);
    } 
  }
}
